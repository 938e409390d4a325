/*
 * Lists five payment choices, each pairing a drawable resource id for its icon with a string
 * resource id for its label. Both ids are fixed per constant and read through getIcon and
 * getNameValue.
 */
package app.paymentmethod;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import ru.pelralin.mitetix.individual.R;

public enum PaymentMethod {
    ADD_CARD(R.drawable.ic_add_bank_card_payment_method, R.string.payment_method_add_bank_card),
    PAYPAL(R.drawable.ic_payment_method_paypal, R.string.payment_method_paypal),
    INVOICE_BOX(R.drawable.ic_invoice_box_payment_method, R.string.payment_method_invoice_box),
    ALIPAY(R.drawable.ic_alipay_box_payment_method, R.string.payment_method_alipay),
    WE_CHAT(R.drawable.ic_we_chat_box_payment_method, R.string.payment_method_wechat);

    /**
     * Kotlin EnumEntries list built once from values(), in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private final int icon;
    private final int nameValue;

    PaymentMethod(int icon, int nameValue) {
        this.icon = icon;
        this.nameValue = nameValue;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getNameValue() {
        return this.nameValue;
    }
}
