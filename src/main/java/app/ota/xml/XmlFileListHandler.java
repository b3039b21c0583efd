/*
 * SAX callbacks that build an OtaFileListXml from an upgrade file-list document. startDocument
 * creates the container with an empty file list, and startElement opens an XmlFileListItem on each
 * file element and records the current tag. characters routes text by that tag either into the
 * container (voice_need_minver, package) or into the open item (spath, dpath, operation, md5,
 * sha256, size). endElement appends the item when file closes. Matching uses localName, not qName.
 */
package app.ota.xml;

import android.text.TextUtils;

import com.huawei.audiodevicekit.fentavia.core.ota.data.XmlFileListItem;
import com.huawei.audiodevicekit.ota.entity.OtaFileListXml;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * xml升级包获取情况需要使用到的信息，xml数据
 */
public class XmlFileListHandler extends DefaultHandler {
    private OtaFileListXml fileListXml;
    private XmlFileListItem currentItem;
    /**
     * Null outside an element, so text between tags is skipped by the isEmpty check in characters.
     */
    private String currentTag = null;

    public OtaFileListXml getFileListXml() {
        return fileListXml;
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        if (!TextUtils.isEmpty(currentTag)) {
            String tagData = new String(ch, start, length);
            if ("voice_need_minver".equals(currentTag)) {
                fileListXml.setVoiceNeedMinVersion(tagData);
            } else if ("package".equals(currentTag)) {
                fileListXml.setPackageName(tagData);
            } else if ("spath".equals(currentTag)) {
                // Item fields are only filled inside a file element, where startElement has
                // created currentItem.
                currentItem.setSpath(tagData);
            } else if ("dpath".equals(currentTag)) {
                currentItem.setDpath(tagData);
            } else if ("operation".equals(currentTag)) {
                currentItem.setOperation(tagData);
            } else if ("md5".equals(currentTag)) {
                currentItem.setMd5(tagData);
            } else if ("sha256".equals(currentTag)) {
                currentItem.setSha256(tagData);
            } else if ("size".equals(currentTag)) {
                currentItem.setSize(tagData);
            } else {
                LogUtils.d("XmlFileListHandler", "characters " + "tagName = " + currentTag + ",data = " + tagData);
            }
        }
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        if ("file".equals(localName)) {
            fileListXml.getFiles().add(currentItem);
            currentItem = null;
        }
        // Reset after every closing tag so trailing whitespace is not written into the last field.
        currentTag = null;
    }

    @Override
    public void startDocument() {
        fileListXml = new OtaFileListXml(new ArrayList<>());
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if ("file".equals(localName)) {
            currentItem = new XmlFileListItem();
        }
        currentTag = localName;
    }
}
