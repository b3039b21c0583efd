/*
 * Static entry points that open an OTA XML file, run it through the matching SAX handler as UTF-8
 * via android.util.Xml, and return what the handler built. Each call creates its own handler, so
 * no parse state is shared between calls. Failures while opening, reading or parsing, and a
 * NullPointerException raised during parsing, are logged and swallowed. Callers must check the
 * returned default rather than catch an exception.
 */
package app.ota.xml;

import android.util.Xml;

import com.huawei.audiodevicekit.fentavia.core.ota.data.XmlChangeLogFile;
import com.huawei.audiodevicekit.ota.entity.OtaFileListXml;
import com.huawei.audiodevicekit.ota.entity.XmlNotifyCustom;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * xml file parsing method
 */
public class XmlParsingMethods {
    /**
     * 解析文件列表xml
     */
    public static OtaFileListXml parseFileList(File xmlFile) {
        // Stays null on any caught failure, so callers must null-check the result.
        OtaFileListXml otaFileListXml = null;
        try (FileInputStream inputStream = new FileInputStream(xmlFile)) {
            XmlFileListHandler handler = new XmlFileListHandler();
            Xml.parse(inputStream, Xml.Encoding.UTF_8, handler);
            // Read only after parse returns normally; a failure midway discards whatever the
            // handler had built.
            otaFileListXml = handler.getFileListXml();
        } catch (IOException e) {
            LogUtils.e("XMLParsingMethods", "io exception");
        } catch (SAXException e) {
            LogUtils.e("XMLParsingMethods", "sax exception");
        } catch (NullPointerException e) {
            LogUtils.e("XMLParsingMethods", "null xml exception");
        }
        return otaFileListXml;
    }

    /**
     * 解析升级的升级特性、更新特性消息
     */
    public static List<XmlChangeLogFile> parseChangeLogs(File xmlFile) {
        // Failures yield an immutable empty list instead of null, so callers can iterate it but
        // not add to it.
        List<XmlChangeLogFile> changeLogFiles = Collections.emptyList();
        try (FileInputStream inputStream = new FileInputStream(xmlFile)) {
            XmlChangeLogHandler handler = new XmlChangeLogHandler();
            Xml.parse(inputStream, Xml.Encoding.UTF_8, handler);
            changeLogFiles = handler.getChangeLogs();
        } catch (IOException e) {
            LogUtils.e("XMLParsingMethods", "io exception");
        } catch (SAXException e) {
            LogUtils.e("XMLParsingMethods", "sax exception");
        } catch (NullPointerException e) {
            LogUtils.e("XMLParsingMethods", "null xml exception");
        }
        return changeLogFiles;
    }

    /**
     * 解析耳机升级中errorCode部分的外部传入参数
     */
    public static List<XmlNotifyCustom> parseNotifyCustoms(File xmlFile) {
        // Same fallback as parseChangeLogs: an immutable empty list on failure.
        List<XmlNotifyCustom> otaFileListXml = Collections.emptyList();
        try (FileInputStream inputStream = new FileInputStream(xmlFile)) {
            XmlNotifyCustomHandler handler = new XmlNotifyCustomHandler();
            Xml.parse(inputStream, Xml.Encoding.UTF_8, handler);
            otaFileListXml = handler.getNotifyList();
        } catch (IOException e) {
            LogUtils.e("XMLParsingMethods", "io exception");
        } catch (SAXException e) {
            LogUtils.e("XMLParsingMethods", "sax exception");
        } catch (NullPointerException e) {
            LogUtils.e("XMLParsingMethods", "null xml exception");
        }
        return otaFileListXml;
    }
}
