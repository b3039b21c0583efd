/*
 * Gson adapter that turns a JSON array into a list of Android Uri values and back. read walks the
 * array through readUriList and readUriItem, and it accepts each element either as a plain string
 * or as an object whose "uri" field holds the string. write emits every element as a plain string,
 * so what it writes is read back through the string branch.
 */
package com.huawei.audiodevicekit.questionandfeedback.devicelogupload;

import android.net.Uri;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * UriListTypeAdapter
 * <p>自定义解析策略，该解析策略采用Uri解析</p>
 */

public class UriListTypeAdapter extends TypeAdapter<List<Uri>> {

    private void readUriList(JsonReader reader, List<Uri> uriList) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            readUriItem(reader, uriList);
        }
        reader.endArray();
    }

    private void readUriItem(JsonReader reader, List<Uri> uriList) throws IOException {
        // An object without a "uri" field yields null and is dropped, so the list can be shorter
        // than the array.
        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
            Uri uri = readUriObject(reader);
            if (uri != null) {
                uriList.add(uri);
            }
        } else {
            uriList.add(Uri.parse(reader.nextString()));
        }
    }

    private Uri readUriObject(JsonReader reader) throws IOException {
        reader.beginObject();
        Uri uri = null;
        while (reader.hasNext()) {
            String field = reader.nextName();
            if ("uri".equals(field)) {
                uri = Uri.parse(reader.nextString());
            } else {
                // Other fields are skipped so that their values do not break the name/value walk
                // through the object.
                reader.skipValue();
            }
        }
        reader.endObject();
        return uri;
    }

    @Override
    public List<Uri> read(JsonReader reader) throws IOException {
        // A JSON null maps to a null list, not an empty one; write mirrors this by emitting null
        // for a null list.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }

        List<Uri> uriList = new ArrayList<>();
        readUriList(reader, uriList);

        return uriList;
    }

    @Override
    public void write(JsonWriter writer, List<Uri> value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.beginArray();
        for (Uri uri : value) {
            writer.value(uri.toString());
        }
        writer.endArray();
    }
}
