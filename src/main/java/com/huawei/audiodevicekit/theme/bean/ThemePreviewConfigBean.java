package com.huawei.audiodevicekit.theme.bean;

/**
 * One theme in the theme preview list: its id, name, preview image, download size, and whether
 * it is in use or needs its full resource downloaded or updated. Bound from the cloud preview
 * config JSON with Gson.
 */
public class ThemePreviewConfigBean {
    private String id;

    private String name;

    private String previewSmallPath;

    private String resourceSize;

    private boolean available;

    private boolean inUse;

    private boolean needDownloadFullResource;

    private boolean needUpdateFullResource;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPreviewSmallPath() {
        return previewSmallPath;
    }

    public void setPreviewSmallPath(String previewSmallPath) {
        this.previewSmallPath = previewSmallPath;
    }

    public String getResourceSize() {
        return resourceSize;
    }

    public void setResourceSize(String resourceSize) {
        this.resourceSize = resourceSize;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isInUse() {
        return inUse;
    }

    public void setInUse(boolean inUse) {
        this.inUse = inUse;
    }

    public boolean isNeedDownloadFullResource() {
        return needDownloadFullResource;
    }

    public void setNeedDownloadFullResource(boolean needDownloadFullResource) {
        this.needDownloadFullResource = needDownloadFullResource;
    }

    public boolean isNeedUpdateFullResource() {
        return needUpdateFullResource;
    }

    public void setNeedUpdateFullResource(boolean needUpdateFullResource) {
        this.needUpdateFullResource = needUpdateFullResource;
    }
}
