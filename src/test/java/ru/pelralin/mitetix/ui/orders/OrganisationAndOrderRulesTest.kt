package ru.pelralin.mitetix.ui.orders

import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.pelralin.mitetix.sdk.features.core.domain.model.LocationData
import ru.pelralin.mitetix.sdk.features.delivery.data.model.enumeration.DeliveryType
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.DeliveryVariantData
import ru.pelralin.mitetix.sdk.features.order.core.enumeration.OrderType
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderParams
import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderDeliveryInfoParams
import ru.pelralin.mitetix.sdk.features.order.domain.models.OrderPaymentInfoParams
import ru.pelralin.mitetix.sdk.features.organization.domain.models.CreateUserOrganizationParams
import ru.pelralin.mitetix.sdk.features.organization.domain.models.OrganizationData
import ru.pelralin.mitetix.sdk.features.organization.domain.models.SearchOrganizationParams
import ru.pelralin.mitetix.sdk.internal.features.order.domain.models.CreateOrderParamsThrowable
import ru.pelralin.mitetix.sdk.internal.features.order.domain.validator.CreateOrderParamsValidator
import ru.pelralin.mitetix.sdk.internal.features.organization.domain.models.CreateUserOrganizationParamsThrowable
import ru.pelralin.mitetix.sdk.internal.features.organization.domain.models.SearchOrganizationThrowable
import ru.pelralin.mitetix.sdk.internal.features.organization.domain.validator.CreateUserOrganizationValidator
import ru.pelralin.mitetix.sdk.internal.features.organization.domain.validator.SearchOrganizationValidator

/** The checks an organisation and its order pass before anything is sent to the server. */
@RunWith(RobolectricTestRunner::class)
class OrganisationAndOrderRulesTest {

    private fun organisation(inn: String = "5001234561", form: Int = 1, email: String = "office@acme.example", name: String = "Acme") =
        CreateUserOrganizationParams.Builder("Anna", "Petrova", email, inn, form, name).build()

    @Test
    fun anOrganisationNeedsAnInnOfTenToTwelveDigitsALegalFormAnEmailAndAName() {
        val rules = CreateUserOrganizationValidator()
        assertNull(rules.valid(organisation()))
        assertNull(rules.valid(organisation(inn = "500123456112")))
        listOf("", "500123456", "5001234561123").forEach {
            assertTrue(it, rules.valid(organisation(inn = it)) is CreateUserOrganizationParamsThrowable.NeedVatNumber)
        }
        assertTrue(rules.valid(organisation(form = -1)) is CreateUserOrganizationParamsThrowable.NeedLegalForm)
        assertTrue(rules.valid(organisation(email = "office@acme")) is CreateUserOrganizationParamsThrowable.NeedEmail)
        assertTrue(rules.valid(organisation(name = "")) is CreateUserOrganizationParamsThrowable.NeedName)
        // one refusal at a time: the INN is asked for before the legal form
        assertTrue(rules.valid(organisation(inn = "", form = -1)) is CreateUserOrganizationParamsThrowable.NeedVatNumber)
    }

    @Test
    fun anOrganisationIsSearchedByAnInnOfTenOrTwelveDigits() {
        val rules = SearchOrganizationValidator()
        assertTrue(rules.valid(SearchOrganizationParams("")) is SearchOrganizationThrowable.EmptyInnError)
        assertTrue(rules.valid(SearchOrganizationParams("50012345611")) is SearchOrganizationThrowable.IncorrectOrganizationError)
        assertNull(rules.valid(SearchOrganizationParams("5001234561")))
        assertNull(rules.valid(SearchOrganizationParams("500123456112")))
    }

    private val point = DeliveryVariantData("dv1", "Pick-up point Central", "Moscow", "", "pickup", LocationData(55.7f, 37.6f))

    private fun order(type: OrderType = OrderType.NEW_CARD, delivery: OrderDeliveryInfoParams.Builder? = null, payer: Boolean = true) =
        CreateOrderParams.Builder().apply {
            if (payer) setOrganization(OrganizationData("5001234561", 1, "Acme", "", "", "Anna", "Petrova"))
            paymentInfo(listOf(OrderPaymentInfoParams.Builder().type(type).quantity(2).build()))
            deliveryInfo(delivery?.build())
        }.build()

    private fun pickUp() = OrderDeliveryInfoParams.Builder().type(DeliveryType.PICKUP).firstName("Anna").lastName("Petrova")

    private fun courier(zip: String = "123456", street: String = "Main street", house: String = "1") =
        OrderDeliveryInfoParams.Builder().type(DeliveryType.COURIER).deliveryVariantId("dv3").firstName("Anna").lastName("Petrova")
            .postAddressZip(zip).postAddressStreet(street).postAddressHouse(house)

    @Test
    fun anOrganisationsOrderOfNewCardsNeedsAPayerAndADeliveryWithItsNamesAndAddress() {
        val rules = CreateOrderParamsValidator()
        assertTrue(rules.valid(order(delivery = pickUp().deliveryPickupVariant(point), payer = false)) is CreateOrderParamsThrowable.ErrorNeedOrganization)
        assertTrue(rules.valid(order()) is CreateOrderParamsThrowable.ErrorNeedDeliveryInfo)
        assertTrue(rules.valid(order(delivery = pickUp())) is CreateOrderParamsThrowable.ErrorNeedDeliveryVariantId)
        assertTrue(rules.valid(order(delivery = pickUp().firstName("").deliveryPickupVariant(point))) is CreateOrderParamsThrowable.ErrorNeedDeliveryFirstName)
        assertNull(rules.valid(order(delivery = pickUp().deliveryPickupVariant(point))))

        assertTrue(rules.valid(order(delivery = courier(zip = "12345"))) is CreateOrderParamsThrowable.ErrorNeedPostAddressZip)
        assertTrue(rules.valid(order(delivery = courier(street = ""))) is CreateOrderParamsThrowable.ErrorNeedPostAddressStreet)
        assertTrue(rules.valid(order(delivery = courier(house = ""))) is CreateOrderParamsThrowable.ErrorNeedPostAddressHouse)
        assertNull(rules.valid(order(delivery = courier())))

        // topping up cards the organisation has already needs no delivery
        assertNull(rules.valid(order(type = OrderType.OWN_CARD)))
    }
}
