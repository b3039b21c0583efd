/*
 * Empty Serializable base class with a fixed serialVersionUID.
 */
package devicesettings.model;

import java.io.Serializable;

/**
 * Serializable基类
 */
public class SerializableBase implements Serializable {
    private static final long serialVersionUID = 2675899265640874796L;
}
