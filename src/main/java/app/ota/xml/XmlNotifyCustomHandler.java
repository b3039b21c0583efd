/*
 * SAX callbacks that collect per-language error messages from an upgrade package's notify XML into
 * a list of XmlNotifyCustom. A default-language element records its name attribute. Each language
 * element opens an entry, flagged as default when its name matches that recorded value. Any
 * element whose tag contains custom stores its text in the entry's message map, and the closing
 * language tag adds the entry to the list.
 */
package app.ota.xml;

import android.text.TextUtils;

import com.huawei.audiodevicekit.ota.entity.XmlNotifyCustom;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 升级包内升级异常时需要使用的错误码值对应的信息，xml数据
 */
public class XmlNotifyCustomHandler extends DefaultHandler {
    private XmlNotifyCustom currentNotify;
    private List<XmlNotifyCustom> notifyList;
    private String currentTag;
    /**
     * Compared when each language element opens, so default-language must appear before the
     * languages it marks.
     */
    private String defaultLanguage = "";

    public List<XmlNotifyCustom> getNotifyList() {
        return notifyList;
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        String tagData = new String(ch, start, length);
        if (!TextUtils.isEmpty(currentTag) && currentTag.contains("custom")) {
            final String ERROR_HEAD = "custom-";
            // The key is the tag with its first seven characters dropped, e.g. custom-E01 gives
            // E01.
            String key = currentTag.substring(ERROR_HEAD.length());
            // Split text arrives in several chunks, so each chunk is appended to the stored value.
            String previous = currentNotify.getErrorMsgMap().get(key);
            currentNotify.getErrorMsgMap().put(key, previous == null ? tagData : previous + tagData);
        }
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        // An empty tag stops text between elements from reaching the map.
        currentTag = "";
        if ("language".equals(qName)) {
            notifyList.add(currentNotify);
            currentNotify = null;
        }
    }

    @Override
    public void startDocument() {
        notifyList = new ArrayList<>();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        this.currentTag = qName;
        String tagValue = attributes.getValue("name");
        if ("language".equals(qName)) {
            currentNotify = new XmlNotifyCustom();
            currentNotify.setLanguage(tagValue);
            currentNotify.setDefaultLanguage(defaultLanguage.equals(tagValue));
        } else if ("default-language".equals(qName)) {
            defaultLanguage = tagValue;
        }
    }
}
