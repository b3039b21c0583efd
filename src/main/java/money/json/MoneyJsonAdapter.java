package money.json;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.money.Monetary;

import org.javamoney.moneta.Money;

import q.e_2;

import u.t_2;

import v.d1_2;
import v.i0_2;
import v.t0_2;

/**
 * json Money adapter
 */
public class MoneyJsonAdapter implements t0_2, t_2 {
    /**
     * MoneyJsonAdapter INSTANCE
     */
    public static final MoneyJsonAdapter INSTANCE = new MoneyJsonAdapter();

    /**
     * json deserialize
     *
     * @param parser t.a_2
     * @param type Type
     * @param fieldName Object
     * @param <T> deserialize type
     * @return deserialize result
     */
    @Override
    public <T> T b(t.a_2 parser, Type type, Object fieldName) {
        e_2 jsonObject = parser.p0();
        Object currency = jsonObject.get("currency");
        // The currency may be an object carrying currencyCode or a plain code string; any other
        // shape leaves the code null.
        String currencyCode = currency instanceof e_2 ? ((e_2) currency).B("currencyCode") : currency instanceof String ? (String) currency : null;
        Object number = jsonObject.get("numberStripped");
        // Only BigDecimal, Integer or BigInteger amounts are accepted; any other number type or a
        // missing amount throws.
        if (number instanceof BigDecimal || number instanceof Integer || number instanceof BigInteger) {
            return (T) Money.of((Number) number, Monetary.getCurrency(currencyCode));
        } else {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public int d() {
        return 0;
    }

    /**
     * json serialize
     *
     * @param serializer i0_2
     * @param obj Object
     * @param fieldName Object
     * @param fieldType Type
     * @param features int
     * @throws IOException exception of IO
     */
    @Override
    public void e(i0_2 serializer, Object obj, Object fieldName, Type fieldType, int features) throws IOException {
        Money value = (Money) obj;
        // A null Money is passed to serializer.I() and no object is written.
        if (value == null) {
            serializer.I();
            return;
        }
        d1_2 writer = serializer.k;
        // Field names must match what b reads; currency goes out as the plain code string.
        writer.H('{', "numberStripped", value.getNumberStripped());
        writer.G(',', "currency", value.getCurrency().getCurrencyCode());
        writer.write('}');
    }
}
