/*
 * Merges ServiceBase and PaymentRepository into one type and adds no members.
 */
package gateway

interface PaymentService : ServiceBase, PaymentRepository
