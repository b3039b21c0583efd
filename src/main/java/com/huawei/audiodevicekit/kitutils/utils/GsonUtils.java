/*
 * Provides JSON conversion through one shared Gson instance. Float and Double values, both
 * primitive and boxed, go through adapters that read JSON null or text that is not a number as 0.
 * String inputs first pass through JsonSanitizer, which rewrites loose JSON-like text into
 * well-formed JSON before Gson parses it. ListParameterizedType builds the List-of-element type at
 * runtime so that callers can pass a plain Class for list parsing.
 */
package com.huawei.audiodevicekit.kitutils.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.json.JsonSanitizer;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public final class GsonUtils {
  /**
   * Both the primitive and the boxed forms are registered because Gson looks up adapters by exact
   * type.
   */
  private static final Gson sGson =
          (new GsonBuilder()).registerTypeAdapter(Float.TYPE, new FloatTypeAdapter()).registerTypeAdapter(Float.class, new FloatTypeAdapter()).registerTypeAdapter(Double.TYPE, new DoubleTypeAdapter()).registerTypeAdapter(Double.class, new DoubleTypeAdapter()).create();

  /**
   * Parses a JSON array into a List of clazz elements. Returns null when parsing throws
   * NullPointerException or JsonSyntaxException.
   */
  public static <T> List<T> arrayToList(String value, Class<?> clazz) {
    ParameterizedType type = new ListParameterizedType(clazz);
    value = JsonSanitizer.sanitize(value);

    try {
      return sGson.fromJson(value, type);
    } catch (NullPointerException | JsonSyntaxException e) {
      return null;
    }
  }

  /**
   * Takes a JsonArray directly, so there is no sanitizing step and nothing is caught here.
   */
  public static <T> List<T> jsonToList(JsonArray jsonArray, Class<?> clazz) {
    ParameterizedType type = new ListParameterizedType(clazz);
    return sGson.fromJson(jsonArray, type);
  }

  /**
   * Unlike arrayToList, JsonSyntaxException from parsing reaches the caller.
   */
  public static <T> T jsonToObj(String value, Class<T> clazz) throws JsonSyntaxException {
    value = JsonSanitizer.sanitize(value);
    return sGson.fromJson(value, clazz);
  }

  /**
   * Sanitizes the input and then parses it into any Type. Parse exceptions are not caught here and
   * reach the caller.
   */
  public static <T> T jsonToType(String json, Type type) {
    json = JsonSanitizer.sanitize(json);
    return sGson.fromJson(json, type);
  }

  public static String objToJson(Object object) {
    return sGson.toJson(object);
  }

  public static <T> String toJson(T src, Type typeOfSrc) {
    return sGson.toJson(src, typeOfSrc);
  }

  private static class DoubleTypeAdapter extends TypeAdapter<Number> {
    private DoubleTypeAdapter() {
    }

    @Override
    public void write(JsonWriter writer, Number value) throws IOException {
      if (value == null) {
        writer.nullValue();
      } else {
        // JsonWriter.value(Number) writes the number as it stands, with no rounding.
        writer.value(value);
      }
    }

    @Override
    public Number read(JsonReader in) throws IOException {
      JsonToken jsonToken = in.peek();
      Double value;
      // null or unparsable values read as 0
      if (jsonToken == JsonToken.NULL) {
        in.nextNull();
        value = 0.0;
      } else {
        try {
          // nextString returns numeric tokens as text, and it also accepts quoted values. This
          // means both 3.5 and "3.5" read as 3.5, while "abc" falls back to 0.
          value = Double.parseDouble(in.nextString());
        } catch (NumberFormatException e) {
          value = 0.0;
        }
      }

      return value;
    }
  }

  private static class FloatTypeAdapter extends TypeAdapter<Number> {
    private FloatTypeAdapter() {
    }

    @Override
    public void write(JsonWriter writer, Number value) throws IOException {
      if (value == null) {
        writer.nullValue();
      } else {
        writer.value(value);
      }
    }

    @Override
    public Number read(JsonReader in) throws IOException {
      JsonToken jsonToken = in.peek();
      Float value;
      // null or unparsable values read as 0
      if (jsonToken == JsonToken.NULL) {
        in.nextNull();
        value = 0.0F;
      } else {
        try {
          // The text is parsed as a double and then narrowed to float, so values beyond the float
          // range become infinity.
          value = (float)Double.parseDouble(in.nextString());
        } catch (NumberFormatException e) {
          value = 0.0F;
        }
      }

      return value;
    }
  }

  private static class ListParameterizedType implements ParameterizedType {
    Class<?> elementType;

    public ListParameterizedType(Class<?> clazz) {
      this.elementType = clazz;
    }

    @Override
    public Type[] getActualTypeArguments() {
      return new Type[]{this.elementType};
    }

    @Override
    public Type getOwnerType() {
      // List is a top-level type, so it has no owner type.
      return null;
    }

    @Override
    public Type getRawType() {
      return List.class;
    }
  }
}
