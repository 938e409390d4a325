/*
 * Serializable value object pairing a pay-by-card flag with an order builder; equality, hashing
 * and text are all derived from both fields.
 */
package args;

import java.io.Serializable;

import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderParams;

public final class SelectDeliveryMethodArgs implements Serializable {
    public final boolean isPaymentBankCard;

    public final CreateOrderParams.Builder createOrderBuilder;

    public SelectDeliveryMethodArgs(boolean isPaymentBankCard,CreateOrderParams.Builder createOrderBuilder) {
        this.isPaymentBankCard = isPaymentBankCard;
        this.createOrderBuilder = createOrderBuilder;
    }

    public final boolean equals(Object obj) {
        // The same reference is equal at once; otherwise the other object must be of this class
        // with the same flag and a builder that is equal by its own equals.
        if (this != obj) {
            if (obj instanceof SelectDeliveryMethodArgs) {
                SelectDeliveryMethodArgs selectDeliveryMethodArgs = (SelectDeliveryMethodArgs) obj;
                // Expects a non-null builder on this side, since its equals is called directly.
                if (this.isPaymentBankCard != selectDeliveryMethodArgs.isPaymentBankCard || !this.createOrderBuilder.equals(selectDeliveryMethodArgs.createOrderBuilder)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // The flag maps to 1231 or 1237, as Boolean.hashCode does, times 31, plus the builder's
        // hash; for example, true gives 38161 plus the builder's hash.
        return this.createOrderBuilder.hashCode() + ((this.isPaymentBankCard ? 1231 : 1237) * 31);
    }

    public final String toString() {
        // The output has the form SelectDeliveryMethodFragmentArgs(isPaymentBankCard=true,
        // createOrderBuilder=...).
        StringBuilder sb = new StringBuilder("SelectDeliveryMethodFragmentArgs(isPaymentBankCard=");
        sb.append(this.isPaymentBankCard);
        sb.append(", createOrderBuilder=");
        sb.append(this.createOrderBuilder);
        sb.append(")");
        return sb.toString();
    }
}
