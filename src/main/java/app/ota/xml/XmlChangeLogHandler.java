/*
 * SAX callbacks that turn a change-log XML document into one XmlChangeLogFile per language
 * element. Each entry carries the element's name and code attributes plus a list of feature
 * strings. startDocument creates the result list, and startElement opens a new entry on language
 * and may seed its list with a features module attribute. characters appends feature text, and
 * endElement closes the entry. The entry being built lives in shared fields, so the handler
 * expects language to enclose its features and feature elements.
 */
package app.ota.xml;

import android.text.TextUtils;

import com.huawei.audiodevicekit.fentavia.core.ota.data.XmlChangeLogFile;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 升级包内更新特性、升级特性xml数据处理类
 */
public class XmlChangeLogHandler extends DefaultHandler {
    /**
     * Filled only once startDocument has run; null before parsing starts.
     */
    private List<XmlChangeLogFile> changeLogs;
    private String currentTag;
    private XmlChangeLogFile currentLog;
    private List<String> currentFeatures;

    public List<XmlChangeLogFile> getChangeLogs() {
        return changeLogs;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        String tagData = new String(ch, start, length);
        if ("feature".equals(currentTag)) {
            // 添加更新的内容
            currentFeatures.add(tagData);
            currentLog.setChangeLogs(currentFeatures);
        }
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // Clearing the tag keeps whitespace between elements from being added as feature text.
        currentTag = "";
        if ("language".equals(qName)) {
            changeLogs.add(currentLog);
            currentLog = null;
            currentFeatures = null;
        }
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        changeLogs = new ArrayList<>();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        currentTag = qName;
        if ("language".equals(currentTag)) { // 获取国家地区以及语言对应的更新内容
            currentFeatures = new ArrayList<>();
            currentLog = new XmlChangeLogFile();
            String country = attributes.getValue("name");
            String code = attributes.getValue("code");
            currentLog.setLanguage(country);
            currentLog.setCountryCode(code);
        } else if ("features".equals(currentTag)) { // <features module="...">
            // Covers a features element met while no language entry is open, when there is no list
            // yet.
            if (currentFeatures == null) {
                currentFeatures = new ArrayList<>();
            }
            String module = attributes.getValue("module");
            if (!TextUtils.isEmpty(module)) {
                currentFeatures.add(module);
            }
        } else {
            LogUtils.d("qName = " + qName);
        }
    }
}
