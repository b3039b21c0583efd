package money.json;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.money.Monetary;

import org.javamoney.moneta.Money;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;

/**
 * json Money adapter
 */
public class MoneyJsonAdapter implements ObjectSerializer, ObjectDeserializer {
    /**
     * MoneyJsonAdapter INSTANCE
     */
    public static final MoneyJsonAdapter INSTANCE = new MoneyJsonAdapter();

    /**
     * json deserialize
     *
     * @param parser DefaultJSONParser
     * @param type Type
     * @param fieldName Object
     * @param <T> deserialize type
     * @return deserialize result
     */
    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        JSONObject jsonObject = parser.parseObject();
        Object currency = jsonObject.get("currency");
        // The currency may be an object carrying currencyCode or a plain code string; any other
        // shape leaves the code null.
        String currencyCode = currency instanceof JSONObject ? ((JSONObject) currency).getString("currencyCode") : currency instanceof String ? (String) currency : null;
        Object number = jsonObject.get("numberStripped");
        // Only BigDecimal, Integer, Long or BigInteger amounts are accepted; any other number type or a
        // missing amount throws.
        if (number instanceof BigDecimal || number instanceof Integer || number instanceof Long || number instanceof BigInteger) {
            return (T) Money.of((Number) number, Monetary.getCurrency(currencyCode));
        } else {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public int getFastMatchToken() {
        return 0;
    }

    /**
     * json serialize
     *
     * @param serializer JSONSerializer
     * @param obj Object
     * @param fieldName Object
     * @param fieldType Type
     * @param features int
     * @throws IOException exception of IO
     */
    @Override
    public void write(JSONSerializer serializer, Object obj, Object fieldName, Type fieldType, int features) throws IOException {
        Money value = (Money) obj;
        // A null Money is passed to serializer.writeNull() and no object is written.
        if (value == null) {
            serializer.writeNull();
            return;
        }
        SerializeWriter writer = serializer.out;
        // Field names must match what b reads; currency goes out as the plain code string.
        writer.writeFieldValue('{', "numberStripped", value.getNumberStripped());
        writer.writeFieldValue(',', "currency", value.getCurrency().getCurrencyCode());
        writer.write('}');
    }
}
