/*
 * Enumerates three text-case modes, NotSpecified, Title and Sentence, whose ordinals follow this
 * order.
 */
package annotations2;

public enum TextCaseMode {
    NotSpecified,
    Title,
    Sentence,
}
