// Stand-in for the app server's data and business rules (AppApi_v2 message types, Strapi FAQ, bank payment state):
// seeded from data.json, kept in memory, every answer computed from the request and this state.
package stubs.server;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class ServerState {

    // Result codes of src/main/java/ru/pelralin/mitetix/sdk/core/rest/responses/ResponseCode.kt
    public static final long SUCCESS = 0, CARD_DATA_INCORRECT = 301, WRONG_REQUEST = 901, WRONG_MSG_TYPE = 902,
            WRONG_ATTRIBUTE_VALUE = 906, INCORRECT_PUBLIC_KEY = 918, EXPECTED_SIGNATURE = 921,
            SESSION_ID_ALREADY_EXIST = 921, WRONG_SESSION_ID_FORMAT = 922, WRONG_MSG_TYPE_FOR_SESSION = 923,
            EXPECT_CORRECT_AUTH_DATA = 926, INN_INCORRECT = 940, SECRET_CODE_INCORRECT = 951,
            INCORRECT_USER_PUBLIC_KEY = 953, SIGNATURE_FORMAT_INCORRECT = 954, SIGNATURE_INCORRECT = 955,
            OTHER_ERROR = 999, TICKET_FOUND_BUT_NOT_PAID = 6101, TICKET_PAID_EARLIER = 6102,
            TICKET_FOUND_BUT_DEVICE_INCOMPATIBLE = 6103, CARD_BLOCKED = 6104;

    static final DateTimeFormatter SERVER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter PUSH_TIME = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    /** A refusal with one of the result codes above. */
    public static final class ApiError extends RuntimeException {
        public final long code;
        public ApiError(long code, String message) { super(message); this.code = code; }
    }

    /** One AppApi_v2 call: the request head and body in, extra response-head fields out. */
    public static final class Call {
        public final String type;
        public final Map<String, Object> head;
        public final Map<String, Object> body;
        public final Map<String, Object> headOut = new LinkedHashMap<>();
        public final String baseUrl;

        public Call(String type, Map<String, Object> head, Map<String, Object> body, String baseUrl) {
            this.type = type;
            this.head = head == null ? new LinkedHashMap<>() : head;
            this.body = body == null ? new LinkedHashMap<>() : body;
            this.baseUrl = baseUrl;
        }
        String phone() { return str(head.get("phone")); }
        String sessionId() { return str(head.get("sessionId")); }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Object> server;
    private final List<Map<String, Object>> regions, zones, tariffs, cardTypes, legalForms, organizations,
            deliveryVariants, addresses, partners, points, cards, tickets, pushSeed, faq;

    private final Map<String, Map<String, String>> pendingCodes = new HashMap<>();
    private final Map<String, PublicKey> keys = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final List<String> smsLog = new ArrayList<>();
    private final List<String> requestLog = new ArrayList<>();
    private final Map<Long, Map<String, Object>> orders = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> userOrganizations = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> pushes = new HashMap<>();
    private final Map<String, String> registrationIds = new HashMap<>();
    private final List<Map<String, Object>> debugMessages = new ArrayList<>();
    private final Map<String, Map<String, Object>> sessions = new LinkedHashMap<>();
    private long nextOrderId = 1001, nextOrderTariffId, nextPushId;

    @SuppressWarnings("unchecked")
    public ServerState(String dataJson) {
        Map<String, Object> d = (Map<String, Object>) Json.parse(dataJson);
        server = (Map<String, Object>) d.get("server");
        regions = list(d, "regions");
        zones = list(d, "zones");
        tariffs = list(d, "tariffs");
        cardTypes = list(d, "cardTypes");
        legalForms = list(d, "legalForms");
        organizations = list(d, "organizations");
        deliveryVariants = list(d, "deliveryVariants");
        addresses = list(d, "addresses");
        partners = list(d, "partners");
        points = list(d, "points");
        cards = list(d, "cards");
        tickets = list(d, "tickets");
        pushSeed = list(d, "pushes");
        faq = list(d, "faq");
        nextOrderTariffId = tickets.stream().mapToLong(t -> lng(t.get("orderTariffId"), 0)).max().orElse(9000) + 1;
        nextPushId = pushSeed.stream().mapToLong(p -> lng(p.get("id"), 0)).max().orElse(0) + 1;
    }

    // ---------------------------------------------------------------- dispatch

    /** Message types answered without an X-Signature check (the SDK sends none for them). */
    public static boolean isUnsigned(String type) {
        return type.equals("app_auth") || type.equals("app_auth_confirm") || type.equals("app_get_region")
                || type.equals("srv_ping") || type.equals("app_get_legalentitytype");
    }

    /**
     * Asked for by the app before anyone has logged in (the splash loads the tariffs), when the SDK has no key
     * and sends an empty X-Signature: answered unsigned then, and a given signature is still checked.
     */
    public static boolean mayGoUnsigned(String type) {
        return type.equals("app_get_tariff");
    }

    public synchronized Map<String, Object> handle(Call c) {
        requestLog.add(c.type);
        switch (c.type) {
            case "srv_ping": return map();
            case "app_auth": return auth(c);
            case "app_auth_confirm": return authConfirm(c);
            case "app_get_region": return map("pageRecords", regions);
            case "app_get_tariff": return tariffs(c);
            case "app_get_cardtype": return map("cardType", cardTypes);
            case "app_get_cardnumber": return cardNumber(c);
            case "app_search_card": return searchCard(c);
            case "app_get_tickets": return ticketsOfCard(c);
            case "app_get_ticket": return map("service", service(paidTicket(c.body.get("orderTariffId"))));
            case "app_cancel_ticket": return cancelTicket(c);
            case "app_remotepay_ticket": return remotePay(c);
            case "cl_read": return cardRead(c);
            case "cl_status": return cardStatus(c);
            case "cl_write": return cardWrite(c);
            case "cl_confirm": return cardConfirm(c);
            case "cl_cancel": return closeSession(c, "cancelled");
            case "cl_error": return closeSession(c, "error");
            case "app_create_order": return createOrder(c);
            case "app_get_order": return order(c);
            case "app_get_legalentitytype": return map("pageRecords", legalForms, "recordsTotal", legalForms.size());
            case "app_search_organization": return searchOrganization(c);
            case "app_create_userorganization": return createUserOrganization(c);
            case "app_get_userorganization":
                return map("pageRecords", userOrganizations.getOrDefault(c.phone(), List.of()));
            case "app_search_deliveryvariant": return deliveryVariants(c);
            case "app_get_pointlist": return pointList(c);
            case "app_get_pointpartnerlist": return map("pointPartnerList", partners);
            case "app_get_delivery_price": return deliveryPrice(c);
            case "app_search_delivery_address": return searchAddress(c);
            case "app_get_push_list": return pushList(c);
            case "app_set_push_read": return markRead(c);
            case "app_set_push_read_all":
                inbox(c.phone()).forEach(p -> p.put("read", 1));
                return map();
            case "app_register_id": return registerId(c);
            case "app_debug":
                debugMessages.add(map("phone", c.phone(), "type", str(c.body.get("type")),
                        "message", str(c.body.get("message")), "time", now()));
                c.headOut.put("resultMessage", "Debug information received");
                return map();
            default: throw new ApiError(WRONG_MSG_TYPE, "Unknown message type " + c.type);
        }
    }

    // ---------------------------------------------------------------- auth

    private Map<String, Object> auth(Call c) {
        String phone = c.phone();
        if (phone == null || !phone.matches("\\+?\\d{10,15}")) throw new ApiError(WRONG_ATTRIBUTE_VALUE, "Enter a correct phone number");
        String code = String.format("%06d", random.nextInt(1_000_000));
        byte[] pub = new byte[16];
        random.nextBytes(pub);
        String codePublic = hex(pub);
        Map<String, String> pending = new HashMap<>();
        pending.put("codePublic", codePublic);
        pending.put("code", code);
        pendingCodes.put(phone, pending);
        String line = "SMS code for " + phone + ": " + code;
        smsLog.add(line);
        lastSms.put(phone, code);
        System.out.println("[stub-server] " + line);
        return map("codePublic", codePublic);
    }

    private Map<String, Object> authConfirm(Call c) {
        String phone = firstNonBlank(str(c.body.get("phone")), c.phone());
        Map<String, String> pending = phone == null ? null : pendingCodes.get(phone);
        if (pending == null || !pending.get("codePublic").equals(str(c.body.get("codePublic"))))
            throw new ApiError(EXPECT_CORRECT_AUTH_DATA, "Request a new code");
        if (!pending.get("code").equals(str(c.body.get("codeSecret"))))
            throw new ApiError(SECRET_CODE_INCORRECT, "Incorrect code");
        PublicKey key;
        try {
            byte[] der = Base64.getMimeDecoder().decode(Objects.requireNonNull(str(c.body.get("keyPublic"))));
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        } catch (Exception e) {
            throw new ApiError(INCORRECT_PUBLIC_KEY, "Incorrect public key");
        }
        keys.put(phone, key);
        pendingCodes.remove(phone);
        String registrationId = str(c.body.get("registrationId"));
        if (registrationId != null && !registrationId.isEmpty()) registrationIds.put(phone, registrationId);
        return map();
    }

    public synchronized PublicKey publicKey(String phone) { return phone == null ? null : keys.get(phone); }

    // ---------------------------------------------------------------- tariffs and cards

    private Map<String, Object> tariffs(Call c) {
        Object region = c.body.get("regionId") != null ? c.body.get("regionId") : c.head.get("regionId");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : tariffs) {
            if (region != null && lng(t.get("regionId"), -1) != lng(region, -2)) continue;
            Map<String, Object> j = new LinkedHashMap<>(t);
            j.remove("remote");
            String zone = str(t.get("zone"));
            List<Map<String, Object>> zs = new ArrayList<>();
            for (Map<String, Object> z : zones)
                if ("both".equals(zone) || Objects.equals(zone, z.get("id"))) zs.add(z);
            j.put("zoneInfo", zs.isEmpty() ? null : map("zones", zs, "current", zs.get(0)));
            out.add(j);
        }
        return map("tariff", out);
    }

    private Map<String, Object> cardNumber(Call c) {
        Map<String, Object> card = cardBySerial(str(c.body.get("serial")));
        c.headOut.put("cardnumber", card.get("cardNumber"));
        return map("cardnumber", card.get("cardNumber"));
    }

    private Map<String, Object> searchCard(Call c) {
        String search = str(c.body.get("search"));
        if (search == null || search.isBlank()) throw new ApiError(WRONG_ATTRIBUTE_VALUE, "Enter a card number");
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> card : cards)
            if (str(card.get("cardNumber")).contains(search.trim()))
                found.add(map("cardnumber", card.get("cardNumber"), "lastrecordedtariffid", card.get("lastRecordedTariffId"),
                        "lastrecordedtariffprice", card.get("lastRecordedPrice")));
        return map("recordsTotal", found.size(), "pageRecords", found);
    }

    private Map<String, Object> ticketsOfCard(Call c) {
        Map<String, Object> card = cardByNumber(str(c.body.get("cardnumber")));
        if (Boolean.TRUE.equals(card.get("blocked"))) throw new ApiError(CARD_BLOCKED, "The card is blocked");
        putCardHead(c, card);
        return map("availableServices", available(card));
    }

    private Map<String, Object> cancelTicket(Call c) {
        Map<String, Object> t = pendingTicket(c.body.get("orderTariffId"));
        t.put("status", "payback");
        t.put("paybackAt", now());
        return map();
    }

    private Map<String, Object> remotePay(Call c) {
        Map<String, Object> t = pendingTicket(c.body.get("orderTariffId"));
        if (!Boolean.TRUE.equals(tariff(str(t.get("tariffId"))).get("remote")))
            throw new ApiError(TICKET_FOUND_BUT_DEVICE_INCOMPATIBLE, "This ticket can't be written remotely");
        Map<String, Object> card = cardByNumber(str(t.get("cardNumber")));
        // Handed to the transport system: the ticket waits among the card's bought ones until a terminal writes it.
        t.put("status", "remote");
        putCardHead(c, card);
        return map("availableServices", available(card));
    }

    private Map<String, Object> ticket(Object orderTariffId) {
        long id = lng(orderTariffId, -1);
        for (Map<String, Object> t : tickets) if (lng(t.get("orderTariffId"), -2) == id) return t;
        throw new ApiError(WRONG_ATTRIBUTE_VALUE, "Ticket " + orderTariffId + " not found");
    }

    private Map<String, Object> paidTicket(Object orderTariffId) {
        Map<String, Object> t = ticket(orderTariffId);
        if (!Boolean.TRUE.equals(t.get("paid"))) throw new ApiError(TICKET_FOUND_BUT_NOT_PAID, "The ticket is not paid");
        return t;
    }

    private Map<String, Object> pendingTicket(Object orderTariffId) {
        Map<String, Object> t = paidTicket(orderTariffId);
        if (!"pending".equals(t.get("status"))) throw new ApiError(TICKET_PAID_EARLIER, "The ticket was already used");
        return t;
    }

    private List<Object> available(Map<String, Object> card) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : tickets)
            if (card.get("cardNumber").equals(t.get("cardNumber")) && Boolean.TRUE.equals(t.get("paid"))
                    && ("pending".equals(t.get("status")) || "remote".equals(t.get("status")))) out.add(service(t));
        return out;
    }

    /** A bought ticket as the app's CardAvailableService / SDK's CardAvailableServiceResponse. */
    private Map<String, Object> service(Map<String, Object> t) {
        Map<String, Object> tariff = tariff(str(t.get("tariffId")));
        boolean paid = Boolean.TRUE.equals(t.get("paid"));
        String status = paid ? str(t.get("status")) : "";
        boolean pending = "pending".equals(status);
        List<String> tags = new ArrayList<>();
        if (pending) {
            tags.addAll(List.of("canCancel", "canWrite", "writeTypeNormal"));
            if (Boolean.TRUE.equals(tariff.get("remote"))) tags.add("canWriteRemote");
        }
        if ("remote".equals(status)) tags.add("usedByRemote");
        String comment = !paid ? "Awaiting payment" : pending ? "Ready to be written to the card"
                : "remote".equals(status) ? "Awaiting record on transport"
                : "written".equals(status) ? "Written " + t.get("writtenAt") : "Returned";
        return map("name", tariff.get("name"), "id", lng(tariff.get("id"), 0), "price", str(t.get("price")),
                "imageUrl", tariff.get("imageUrl"), "orderTariffId", lng(t.get("orderTariffId"), 0), "comment", comment,
                "canCancel", pending, "canWrite", pending, "writeType", "normal", "tags", tags, "status", status);
    }

    private void markWritten(Map<String, Object> t, Map<String, Object> card) {
        t.put("status", "written");
        t.put("writtenAt", now());
        card.put("lastRecordedTariffId", str(t.get("tariffId")));
        card.put("lastRecordedPrice", str(t.get("price")));
    }

    private void putCardHead(Call c, Map<String, Object> card) {
        c.headOut.put("cardnumber", card.get("cardNumber"));
        c.headOut.put("lastrecordedtariffid", card.get("lastRecordedTariffId"));
        Object price = card.get("lastRecordedPrice");
        c.headOut.put("lastrecordedtariffprice", price == null ? null : Double.parseDouble(str(price)));
    }

    // ---------------------------------------------------------------- card sessions (cl_*)

    private Map<String, Object> cardRead(Call c) {
        String sid = sessionId(c);
        if (sessions.containsKey(sid)) throw new ApiError(SESSION_ID_ALREADY_EXIST, "Session id already exists");
        Map<String, Object> card = cardBySerial(str(c.head.get("serial")));
        if (Boolean.TRUE.equals(card.get("blocked"))) throw new ApiError(CARD_BLOCKED, "The card is blocked");
        List<Object> events = new ArrayList<>(List.of("read"));
        sessions.put(sid, map("sessionId", sid, "serial", card.get("serial"), "cardNumber", card.get("cardNumber"),
                "phone", c.phone(), "state", "read", "events", events));
        List<Object> sectors = new ArrayList<>();
        for (Map<String, Object> s : list(card, "sectors"))
            sectors.add(map("number", s.get("number"), "keys", List.of(
                    map("keyId", 1, "type", "A", "value", s.get("keyA")),
                    map("keyId", 2, "type", "B", "value", s.get("keyB")))));
        return map("sectors", sectors);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> cardStatus(Call c) {
        Map<String, Object> s = session(c, "read", "status");
        Map<String, Object> card = cardByNumber(str(s.get("cardNumber")));
        List<Map<String, Object>> sent = list(c.body, "sectors");
        for (Map<String, Object> sector : sent)
            if (cardSector(card, lng(sector.get("number"), -1)) == null)
                throw new ApiError(CARD_DATA_INCORRECT, "Sector " + sector.get("number") + " is not on this card");
        s.put("state", "status");
        s.put("readSectors", sent);
        ((List<Object>) s.get("events")).add("status sectors=" + sent.size());
        putCardHead(c, card);
        List<Object> current = new ArrayList<>();
        for (Map<String, Object> t : tickets)
            if (card.get("cardNumber").equals(t.get("cardNumber")) && "written".equals(t.get("status")))
                current.add(currentService(t));
        Map<String, Object> type = find(cardTypes, "id", str(card.get("cardTypeId")));
        return map("tickets", List.of(map("ticketName", type == null ? "Transit card" : type.get("name"),
                "ticketNo", card.get("cardNumber"), "currentServices", current, "availableServices", available(card))));
    }

    /** A ticket written on the card as the app's CardCurrentService. */
    private Map<String, Object> currentService(Map<String, Object> t) {
        Map<String, Object> tariff = tariff(str(t.get("tariffId")));
        LocalDate from = LocalDateTime.parse(str(t.get("writtenAt")), SERVER_TIME).toLocalDate();
        LocalDate till = from.plusDays(lng(tariff.get("validityDays"), 0));
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        String group = str(tariff.get("ticketGroup"));
        String balanceType = "purse".equals(group) ? "currency" : "tat".equals(group) ? "none" : "ride";
        List<?> related = tariff.get("relatedValues") instanceof List ? (List<?>) tariff.get("relatedValues") : List.of();
        String balance = "currency".equals(balanceType) ? str(t.get("price"))
                : "ride".equals(balanceType) && !related.isEmpty() ? str(related.get(related.size() - 1)) : "";
        Map<String, Object> zone = find(zones, "id", str(tariff.get("zone")));
        return map("id", lng(tariff.get("id"), 0), "name", tariff.get("name"),
                "desc", List.of(map("param", map("name", "Zone", "value", zone == null ? str(tariff.get("zone")) : zone.get("name"))),
                        map("param", map("name", "Valid days", "value", str(tariff.get("validityDays"))))),
                "imageUrl", tariff.get("imageUrl"), "active", today.isAfter(till) ? 0 : 1, "balance", balance,
                "validFrom", from.format(DAY), "validTill", till.format(DAY), "balanceType", balanceType,
                "types", tariff.get("types"));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> cardWrite(Call c) {
        Map<String, Object> s = session(c, "read", "status");
        Map<String, Object> t = ticket(c.body.get("orderTariffId"));
        if (!t.get("cardNumber").equals(s.get("cardNumber")))
            throw new ApiError(WRONG_ATTRIBUTE_VALUE, "The ticket belongs to another card");
        if (c.body.get("id") != null && lng(c.body.get("id"), -1) != lng(t.get("tariffId"), -2))
            throw new ApiError(WRONG_ATTRIBUTE_VALUE, "The ticket is for another tariff");
        pendingTicket(t.get("orderTariffId"));
        Map<String, Object> card = cardByNumber(str(t.get("cardNumber")));
        Map<String, Object> sector = cardSector(card, lng(card.get("ticketSector"), -1));
        String data = ticketBlock(t);
        s.put("state", "write");
        s.put("pendingWrite", map("orderTariffId", t.get("orderTariffId"), "sector", sector.get("number"), "block", 0, "data", data));
        ((List<Object>) s.get("events")).add("write orderTariffId=" + t.get("orderTariffId"));
        return map("sectors", List.of(map("number", sector.get("number"),
                "write_key_type", "B", "write_key_value", sector.get("keyB"),
                "read_key_type", "A", "read_key_value", sector.get("keyA"),
                "blocks", List.of(map("number", 0, "data", data)))));
    }

    /**
     * 16 bytes, in Base64 as the app reads and writes card blocks: tariff id, order tariff id, first day
     * (days since 1970), validity days, price in kopecks.
     */
    private String ticketBlock(Map<String, Object> t) {
        Map<String, Object> tariff = tariff(str(t.get("tariffId")));
        long price = Math.round(Double.parseDouble(str(t.get("price"))) * 100);
        java.nio.ByteBuffer block = java.nio.ByteBuffer.allocate(16)
                .putInt((int) lng(tariff.get("id"), 0)).putInt((int) lng(t.get("orderTariffId"), 0))
                .putShort((short) LocalDate.now(ZoneOffset.UTC).toEpochDay())
                .putShort((short) lng(tariff.get("validityDays"), 0)).putInt((int) price);
        return Base64.getEncoder().encodeToString(block.array());
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> cardConfirm(Call c) {
        Map<String, Object> s = session(c, "write");
        Map<String, Object> w = (Map<String, Object>) s.get("pendingWrite");
        Map<String, Object> t = ticket(w.get("orderTariffId"));
        Map<String, Object> card = cardByNumber(str(s.get("cardNumber")));
        List<Object> blocks = (List<Object>) cardSector(card, lng(w.get("sector"), -1)).get("blocks");
        blocks.set((int) lng(w.get("block"), 0), w.get("data"));
        markWritten(t, card);
        s.put("state", "confirmed");
        ((List<Object>) s.get("events")).add("confirm");
        putCardHead(c, card);
        return map();
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> closeSession(Call c, String state) {
        Map<String, Object> s = session(c, "read", "status", "write");
        s.put("state", state);
        if (state.equals("error")) {
            s.put("errorType", c.body.get("errorType"));
            s.put("errorTrace", c.body.get("errorTrace"));
        }
        ((List<Object>) s.get("events")).add(state + (state.equals("error") ? " type=" + c.body.get("errorType") : ""));
        return map();
    }

    private static String sessionId(Call c) {
        String sid = c.sessionId();
        if (sid == null || sid.isBlank() || sid.length() > 64) throw new ApiError(WRONG_SESSION_ID_FORMAT, "Wrong session id");
        return sid;
    }

    private Map<String, Object> session(Call c, String... allowedStates) {
        Map<String, Object> s = sessions.get(sessionId(c));
        if (s == null || !List.of(allowedStates).contains(s.get("state")))
            throw new ApiError(WRONG_MSG_TYPE_FOR_SESSION, c.type + " is not expected for this session");
        return s;
    }

    private Map<String, Object> cardBySerial(String serial) {
        Map<String, Object> card = serial == null ? null : find(cards, "serial", serial.trim());
        if (card == null) throw new ApiError(CARD_DATA_INCORRECT, "Unknown card");
        return card;
    }

    private Map<String, Object> cardByNumber(String number) {
        Map<String, Object> card = number == null ? null : find(cards, "cardNumber", number.trim());
        if (card == null) throw new ApiError(WRONG_ATTRIBUTE_VALUE, "Card " + number + " not found");
        return card;
    }

    private static Map<String, Object> cardSector(Map<String, Object> card, long number) {
        for (Map<String, Object> s : list(card, "sectors")) if (lng(s.get("number"), -2) == number) return s;
        return null;
    }

    private Map<String, Object> tariff(String id) {
        Map<String, Object> t = find(tariffs, "id", id);
        if (t == null) throw new ApiError(WRONG_ATTRIBUTE_VALUE, "Tariff " + id + " not found");
        return t;
    }

    // ---------------------------------------------------------------- orders and payment

    private Map<String, Object> createOrder(Call c) {
        List<Map<String, Object>> items = list(c.body, "orderData");
        if (items.isEmpty()) throw new ApiError(WRONG_ATTRIBUTE_VALUE, "The order is empty");
        String vat = str(c.body.get("vatNumber"));
        if (vat != null && !vat.isEmpty() && !validInn(vat)) throw new ApiError(INN_INCORRECT, "Incorrect INN");
        double total = 0;
        List<Object> orderData = new ArrayList<>();
        List<Map<String, Object>> orderTickets = new ArrayList<>();
        for (Map<String, Object> item : items) {
            long quantity = Math.max(1, lng(item.get("quantity"), 1));
            Map<String, Object> line = new LinkedHashMap<>(item);
            double amount = item.get("amount") == null ? 0 : lng(item.get("amount"), -1) < 0 ? -1 : Double.parseDouble(str(item.get("amount")));
            Map<String, Object> tariff = item.get("tariffId") == null ? null : tariff(str(item.get("tariffId")));
            if (amount < 0) throw new ApiError(WRONG_ATTRIBUTE_VALUE, "Wrong amount");
            if (tariff != null) {
                double min = Double.parseDouble(str(tariff.get("priceMin"))), max = Double.parseDouble(str(tariff.get("priceMax")));
                if (item.get("amount") == null) amount = min;
                if (amount < min || amount > max) throw new ApiError(WRONG_ATTRIBUTE_VALUE, "Amount must be from " + plain(min) + " to " + plain(max));
                line.put("amount", amount);
            }
            if ("newcard".equals(item.get("type"))) {
                Map<String, Object> type = find(cardTypes, "id", str(item.get("cardTypeId")));
                if (type == null) throw new ApiError(WRONG_ATTRIBUTE_VALUE, "Unknown card type");
                line.put("cardType", type);
                amount += Double.parseDouble(str(type.get("price"))) + Double.parseDouble(str(type.get("deposit")));
            } else {
                Map<String, Object> card = cardByNumber(str(item.get("cardNumber")));
                if (Boolean.TRUE.equals(card.get("blocked"))) throw new ApiError(CARD_BLOCKED, "The card is blocked");
                if (tariff == null) throw new ApiError(WRONG_ATTRIBUTE_VALUE, "Choose a tariff");
                orderTickets.add(map("cardNumber", card.get("cardNumber"), "tariffId", tariff.get("id"),
                        "price", plain(amount), "paid", false, "status", "pending"));
            }
            total += amount * quantity;
            orderData.add(line);
        }
        Map<String, Object> delivery = c.body.get("deliveryData") instanceof Map ? cast(c.body.get("deliveryData")) : null;
        double deliveryAmount = 0;
        if (delivery != null && ("pickup".equals(delivery.get("type")) || "courier".equals(delivery.get("type")))) {
            Map<String, Object> variant = find(deliveryVariants, "id", str(delivery.get("deliveryVariantId")));
            if (variant == null) throw new ApiError(WRONG_ATTRIBUTE_VALUE, "Choose a delivery variant");
            deliveryAmount = lng(variant.get("price"), 0);
        }
        total += deliveryAmount;
        long id = nextOrderId++;
        for (Map<String, Object> t : orderTickets) {
            t.put("orderTariffId", nextOrderTariffId++);
            t.put("orderId", id);
            tickets.add(t);
        }
        String base = c.baseUrl;
        Map<String, Object> order = map("id", id, "phone", c.phone(), "status", "pending", "paidAt", "", "paidVia", "",
                "totalAmount", Math.round(total), "deliveryAmount", Math.round(deliveryAmount),
                "downloadUrl", base + "bank/invoice?order=" + id, "orderData", orderData,
                "name", c.body.get("name"), "vatNumber", vat, "legalEntityTypeId", c.body.get("legalEntityTypeId"),
                "deliveryData", delivery,
                "invoiceList", List.of(map("number", "INV-" + id, "description", "Order " + id, "amount", Math.round(total),
                        "paymentUrl", base + "bank/pay?order=" + id,
                        "expirationDate", LocalDateTime.now(ZoneOffset.UTC).plusDays(3).format(SERVER_TIME))));
        orders.put(id, order);
        return map("id", id, "totalAmount", Math.round(total), "downloadUrl", order.get("downloadUrl"),
                "invoiceList", order.get("invoiceList"), "orderTariffList", services(id));
    }

    private Map<String, Object> order(Call c) {
        Map<String, Object> o = orders.get(lng(c.body.get("id"), -1));
        if (o == null || !Objects.equals(o.get("phone"), c.phone())) throw new ApiError(WRONG_ATTRIBUTE_VALUE, "Order not found");
        Map<String, Object> j = new LinkedHashMap<>(o);
        j.remove("phone");
        j.put("totalAmount", str(o.get("totalAmount")));
        j.put("deliveryAmount", str(o.get("deliveryAmount")));
        j.put("orderTariffList", services((Long) o.get("id")));
        return j;
    }

    private List<Object> services(long orderId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : tickets) if (Objects.equals(t.get("orderId"), orderId)) out.add(service(t));
        return out;
    }

    /** The bank's confirmation (called by a test, never by a request): the order becomes paid, its tickets usable. */
    public synchronized void markPaid(long orderId) {
        Map<String, Object> o = orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("No order " + orderId);
        if ("paid".equals(o.get("status"))) return;
        o.put("status", "paid");
        o.put("paidAt", now());
        o.put("paidVia", "card");
        Map<String, Object> first = null;
        for (Map<String, Object> t : tickets)
            if (Objects.equals(t.get("orderId"), orderId)) {
                t.put("paid", true);
                if (first == null) first = t;
            }
        Map<String, Object> payload = first == null ? null : map("cardNumber", first.get("cardNumber"),
                "tariffId", str(first.get("tariffId")), "orderTariffId", str(first.get("orderTariffId")));
        addPush(str(o.get("phone")), "Payment received", "Order " + orderId + " is paid.", "success", payload);
    }

    public synchronized Map<String, Object> orderForPage(long orderId) { return orders.get(orderId); }

    // ---------------------------------------------------------------- organisations

    private Map<String, Object> searchOrganization(Call c) {
        String vat = str(c.body.get("vatNumber"));
        if (!validInn(vat)) throw new ApiError(INN_INCORRECT, "Incorrect INN");
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> o : organizations)
            if (vat.equals(o.get("vatNumber"))) {
                Map<String, Object> j = new LinkedHashMap<>(o);
                Map<String, Object> form = find(legalForms, "id", str(o.get("legalEntityTypeId")));
                j.put("legalEntityTypeName", form == null ? null : form.get("name"));
                found.add(j);
            }
        return map("pageRecords", found, "recordsTotal", found.size());
    }

    private Map<String, Object> createUserOrganization(Call c) {
        Map<String, Object> b = c.body;
        if (!validInn(str(b.get("vatNumber")))) throw new ApiError(INN_INCORRECT, "Incorrect INN");
        if (find(legalForms, "id", str(b.get("legalEntityTypeId"))) == null) throw new ApiError(WRONG_ATTRIBUTE_VALUE, "Choose a legal form");
        if (str(b.get("name")) == null || str(b.get("name")).isBlank()) throw new ApiError(WRONG_ATTRIBUTE_VALUE, "Enter the organisation name");
        String email = str(b.get("email"));
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(WRONG_ATTRIBUTE_VALUE, "Enter a correct e-mail");
        List<Map<String, Object>> list = userOrganizations.computeIfAbsent(c.phone(), k -> new ArrayList<>());
        list.removeIf(o -> o.get("vatNumber").equals(b.get("vatNumber")));
        list.add(map("vatNumber", b.get("vatNumber"), "legalEntityTypeId", lng(b.get("legalEntityTypeId"), 0), "name", b.get("name"),
                "email", email, "phone", b.get("phone"), "firstname", b.get("firstname"), "surname", b.get("surname")));
        return map();
    }

    /** INN check digits (10 digits for organisations, 12 for persons). */
    static boolean validInn(String inn) {
        if (inn == null || !inn.matches("\\d{10}|\\d{12}")) return false;
        int[] d = inn.chars().map(ch -> ch - '0').toArray();
        if (d.length == 10) return check(d, new int[]{2, 4, 10, 3, 5, 9, 4, 6, 8}) == d[9];
        return check(d, new int[]{7, 2, 4, 10, 3, 5, 9, 4, 6, 8}) == d[10]
                && check(d, new int[]{3, 7, 2, 4, 10, 3, 5, 9, 4, 6, 8}) == d[11];
    }

    private static int check(int[] d, int[] w) {
        int sum = 0;
        for (int k = 0; k < w.length; k++) sum += d[k] * w[k];
        return sum % 11 % 10;
    }

    // ---------------------------------------------------------------- delivery

    private Map<String, Object> deliveryVariants(Call c) {
        String type = str(c.body.get("type")), service = str(c.body.get("deliveryServiceId"));
        String query = str(c.body.get("query"));
        long limit = c.body.get("limit") == null ? Long.MAX_VALUE : Math.max(1, lng(c.body.get("limit"), 50));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> v : deliveryVariants) {
            if (type != null && !type.isEmpty() && !"none".equals(type) && !type.equals(v.get("type"))) continue;
            if (service != null && !service.isEmpty() && !service.equals(v.get("deliveryServiceId"))) continue;
            if (query != null && !query.isBlank() && !(v.get("name") + " " + v.get("description")).toLowerCase(Locale.ROOT)
                    .contains(query.trim().toLowerCase(Locale.ROOT))) continue;
            if (out.size() >= limit) break;
            // As the SDK reads a variant (DeliveryVariantResponse): the latitude under "lon", the longitude under "lat".
            out.add(map("id", v.get("id"), "name", v.get("name"), "description", v.get("description"),
                    "worktime", v.get("worktime"), "type", v.get("type"), "lon", v.get("lat"), "lat", v.get("lon")));
        }
        return map("pageRecords", out);
    }

    private Map<String, Object> pointList(Call c) {
        String partner = str(c.body.get("partner"));
        boolean h24 = lng(c.body.get("h24"), 0) == 1;
        Object region = c.body.get("regionId") != null ? c.body.get("regionId") : c.head.get("regionId");
        long limit = c.body.get("limit") == null ? Long.MAX_VALUE : Math.max(1, lng(c.body.get("limit"), 50));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : points) {
            if (partner != null && !partner.isEmpty() && !"all".equals(partner) && !partner.equals(p.get("partner"))) continue;
            if (h24 && !Boolean.TRUE.equals(p.get("h24"))) continue;
            if (region != null && lng(region, -1) != lng(p.get("regionId"), -2)) continue;
            if (out.size() >= limit) break;
            // As the SDK reads a point (PickupPointResponse): the latitude under "lon", the longitude under "lat".
            out.add(map("id", p.get("id"), "name", p.get("name"), "address", p.get("address"), "schedule", p.get("schedule"),
                    "lon", p.get("lat"), "lat", p.get("lon"), "partner", p.get("partner")));
        }
        return map("pointList", out);
    }

    private Map<String, Object> deliveryPrice(Call c) {
        Map<String, Object> v = find(deliveryVariants, "id", str(c.body.get("deliveryVariantID")));
        if (v == null) throw new ApiError(WRONG_ATTRIBUTE_VALUE, "Unknown delivery variant");
        return map("name", v.get("name"), "amount", lng(v.get("price"), 0));
    }

    private Map<String, Object> searchAddress(Call c) {
        String search = str(c.body.get("search"));
        if (search == null || search.isBlank()) throw new ApiError(WRONG_ATTRIBUTE_VALUE, "Enter an address");
        String q = search.trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> a : addresses) {
            String name = str(a.get("name")).toLowerCase(Locale.ROOT);
            if (!name.contains(q)) continue;
            Map<String, Object> j = new LinkedHashMap<>(a);
            j.put("score", name.startsWith(q) ? 100 : 100 * q.length() / Math.max(1, name.length()));
            found.add(j);
        }
        found.sort(Comparator.comparingLong(a -> -lng(a.get("score"), 0)));
        return map("pageRecords", found, "recordsTotal", found.size());
    }

    // ---------------------------------------------------------------- push messages

    private List<Map<String, Object>> inbox(String phone) {
        return pushes.computeIfAbsent(phone == null ? "" : phone, k -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> p : pushSeed) {
                Map<String, Object> copy = new LinkedHashMap<>(p);
                Object payload = copy.remove("payload");
                copy.put("read", 0);
                copy.put("data", payload == null ? null : map("payload", payload));
                l.add(copy);
            }
            return l;
        });
    }

    /** Adds a push message to a phone's inbox (also used by markPaid). */
    public synchronized void addPush(String phone, String title, String message, String type, Map<String, Object> payload) {
        inbox(phone).add(map("id", nextPushId++, "title", title, "message", message, "type", type, "read", 0,
                "time", LocalDateTime.now(ZoneOffset.UTC).format(PUSH_TIME), "data", payload == null ? null : map("payload", payload)));
    }

    private Map<String, Object> pushList(Call c) {
        long page = lng(c.body.get("pageNumber"), 0), size = lng(c.body.get("pageSize"), 10);
        if (page < 0 || size < 1) throw new ApiError(WRONG_ATTRIBUTE_VALUE, "Wrong page");
        List<Map<String, Object>> all = new ArrayList<>(inbox(c.phone()));
        Collections.reverse(all);
        List<Object> records = new ArrayList<>();
        for (long k = page * size; k < Math.min(all.size(), (page + 1) * size); k++) records.add(all.get((int) k));
        return map("pageRecords", records, "pagesTotal", (all.size() + size - 1) / size, "pageNumber", page,
                "pageSize", size, "recordsTotal", all.size());
    }

    private Map<String, Object> markRead(Call c) {
        List<Object> ids = c.body.get("id") instanceof List ? cast(c.body.get("id")) : List.of();
        if (ids.isEmpty()) throw new ApiError(WRONG_ATTRIBUTE_VALUE, "No message ids");
        for (Map<String, Object> p : inbox(c.phone()))
            for (Object id : ids) if (lng(id, -1) == lng(p.get("id"), -2)) p.put("read", 1);
        return map();
    }

    public synchronized int unreadCount(String phone) {
        if (phone == null || publicKey(phone) == null) return 0;
        return (int) inbox(phone).stream().filter(p -> lng(p.get("read"), 0) == 0).count();
    }

    private Map<String, Object> registerId(Call c) {
        String id = str(c.body.get("registrationId"));
        if (id == null || id.isBlank()) throw new ApiError(WRONG_ATTRIBUTE_VALUE, "Empty registration id");
        registrationIds.put(c.phone(), id);
        return map();
    }

    // ---------------------------------------------------------------- Strapi CMS (FAQ)

    /** GET mitetix-question-categories: categories of a locale, sorted by rank, questions when populated. */
    public synchronized Map<String, Object> strapiCategories(Map<String, String> query) {
        boolean populate = query.get("populate") != null && !query.get("populate").isEmpty();
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> cat : strapiPage(query)) {
            Map<String, Object> attrs = categoryAttributes(cat);
            attrs.put("locale", cat.get("locale"));
            attrs.put("rank", cat.get("rank"));
            if (populate) {
                List<Object> qs = new ArrayList<>();
                for (Map<String, Object> q : list(cat, "questions")) qs.add(map("id", q.get("id"), "attributes", questionAttributes(cat, q)));
                attrs.put("questions", map("data", qs));
            }
            data.add(map("id", cat.get("id"), "attributes", attrs));
        }
        return map("data", data, "meta", pagination(query, faqOf(query).size()));
    }

    /** GET mitetix-question-contents: every question of a locale with its category. */
    public synchronized Map<String, Object> strapiContents(Map<String, String> query) {
        List<Object> data = new ArrayList<>();
        int size = (int) lng(query.get("pagination[pageSize]"), 25);
        int total = 0;
        for (Map<String, Object> cat : faqOf(query))
            for (Map<String, Object> q : list(cat, "questions")) {
                total++;
                if (data.size() >= size) continue;
                Map<String, Object> attrs = questionAttributes(cat, q);
                attrs.remove("locale");
                attrs.remove("rank");
                attrs.put("category", map("data", map("id", cat.get("id"), "attributes", categoryAttributes(cat))));
                data.add(map("id", q.get("id"), "attributes", attrs));
            }
        return map("data", data, "meta", pagination(query, total));
    }

    private List<Map<String, Object>> faqOf(Map<String, String> query) {
        String locale = query.get("locale[0]");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> cat : faq) if (locale == null || locale.isEmpty() || locale.equals(cat.get("locale"))) out.add(cat);
        String sort = query.getOrDefault("sort", "");
        if (sort.startsWith("rank")) out.sort(Comparator.comparingLong(c -> (sort.endsWith(":desc") ? -1 : 1) * lng(c.get("rank"), 0)));
        return out;
    }

    private List<Map<String, Object>> strapiPage(Map<String, String> query) {
        List<Map<String, Object>> all = faqOf(query);
        return all.subList(0, (int) Math.min(all.size(), lng(query.get("pagination[pageSize]"), 25)));
    }

    private static Map<String, Object> pagination(Map<String, String> query, int total) {
        long size = Math.max(1, lng(query.get("pagination[pageSize]"), 25));
        return map("pagination", map("page", 1, "pageSize", size, "pageCount", (total + size - 1) / size, "total", total));
    }

    private static Map<String, Object> categoryAttributes(Map<String, Object> cat) {
        return map("name", cat.get("name"), "icon", cat.get("icon"), "createdAt", "2024-01-10T10:00:00.000Z",
                "updatedAt", "2024-01-10T10:00:00.000Z", "publishedAt", "2024-01-10T10:00:00.000Z");
    }

    private static Map<String, Object> questionAttributes(Map<String, Object> cat, Map<String, Object> q) {
        // The answer is an Editor.js document held as a string, as the CMS stores it.
        String answer = Json.write(map("time", 1704880800000L, "blocks", q.get("answer"), "version", "2.28.2"));
        return map("question", q.get("question"), "answer", answer, "app", q.get("app"), "locale", cat.get("locale"),
                "rank", q.get("rank"), "site", "", "createdAt", "2024-01-10T10:00:00.000Z",
                "updatedAt", "2024-01-10T10:00:00.000Z", "publishedAt", "2024-01-10T10:00:00.000Z");
    }

    // ---------------------------------------------------------------- response head values and test access

    public Map<String, Object> serverConfig() { return server; }

    public synchronized String lastSmsCode(String phone) { return lastSms.get(phone); }
    public synchronized List<String> smsLog() { return new ArrayList<>(smsLog); }
    /** The message types received, in order. */
    public synchronized List<String> requestLog() { return new ArrayList<>(requestLog); }
    public synchronized String orderStatus(long orderId) { Map<String, Object> o = orders.get(orderId); return o == null ? null : str(o.get("status")); }
    public synchronized String registrationId(String phone) { return registrationIds.get(phone); }
    public synchronized List<Map<String, Object>> debugMessages() { return new ArrayList<>(debugMessages); }
    public synchronized Map<String, Object> cardSession(String sessionId) {
        Map<String, Object> s = sessions.get(sessionId);
        return s == null ? null : new LinkedHashMap<>(s);
    }
    public synchronized String ticketStatus(long orderTariffId) { return str(ticket(orderTariffId).get("status")); }

    // ---------------------------------------------------------------- small helpers

    static String now() { return LocalDateTime.now(ZoneOffset.UTC).format(SERVER_TIME); }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static <T> T cast(Object o) { return (T) o; }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<>();
    }

    static Map<String, Object> find(List<Map<String, Object>> l, String key, String value) {
        for (Map<String, Object> m : l) if (value != null && value.equals(str(m.get(key)))) return m;
        return null;
    }

    static String str(Object o) {
        if (o == null) return null;
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return o.toString();
    }

    static String plain(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d); }

    static long lng(Object o, long def) {
        if (o instanceof Number) return ((Number) o).longValue();
        if (o instanceof String) {
            try { return (long) Double.parseDouble(((String) o).trim()); } catch (NumberFormatException e) { return def; }
        }
        return def;
    }

    static String firstNonBlank(String a, String b) { return a != null && !a.isBlank() ? a : b; }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
