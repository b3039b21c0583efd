/*
 * Resolves a content URI to the data router entity it exports, for the DataAuthority whose package
 * name equals the app's own. One shared instance is built lazily from the first context. matchUri
 * then checks the authority, looks up an exported entity by path and confirms that its class loads
 * before it returns the meta.
 */
package com.huawei.audiodevicekit.datarouter.exporter.contentprovider.server;

import android.content.Context;
import android.net.Uri;

import com.huawei.audiodevicekit.datarouter.base.DataAuthority;
import com.huawei.audiodevicekit.datarouter.base.DataRoutingException;
import com.huawei.audiodevicekit.datarouter.base.RoutingResult;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.DataRouterMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.MetaMatcher;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.exporter.ExportMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.manager.DatabaseMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.processor.MetaProcessor;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.util.Objects;

public class ProviderServer implements MetaProcessor {
    private static volatile ProviderServer instance;

    private DataAuthority authority;

    protected ProviderServer(Context context) {
        matchAuthority(context);
    }

    /**
     * The null check runs even when the instance already exists, and later contexts are otherwise
     * ignored. The volatile field, together with the second check under the lock, keeps two
     * threads from building two instances.
     */
    public static ProviderServer getInstance(Context context) {
        Objects.requireNonNull(context, "Cannot provide null context for the ProviderServer.");
        if (instance != null) {
            return instance;
        }

        synchronized (ProviderServer.class) {
            if (instance != null) {
                return instance;
            }
            instance = new ProviderServer(context);
        }
        return instance;
    }

    /**
     * There is no break, so if several DataAuthority values share the package, the last one wins.
     * If none does, the constructor throws and instance stays null, so the next getInstance tries
     * again.
     */
    private void matchAuthority(Context context) {
        for (DataAuthority temp : DataAuthority.values()) {
            if (Objects.equals(temp.getPackageName(), context.getPackageName())) {
                authority = temp;
            }
        }
        if (authority == null) {
            throw new RuntimeException("data authority is not found");
        }
    }

    public final DataRouterMeta matchUri(Uri uri) throws DataRoutingException {
        if (!Objects.equals(authority.getPackageName(), uri.getAuthority())) {
            throw new DataRoutingException(RoutingResult.AUTHORITY_DENY);
        }

        DataRouterMeta router = null;
        // The first meta that is an entity and whose export path exactly equals the URI path wins;
        // metas lacking either one are skipped.
        for (DataRouterMeta temp : all()) {
            ExportMeta pathMeta = temp.getExportMeta();
            DatabaseMeta.EntityMeta entityMeta = MetaMatcher.IS_ENTITY.map(temp);

            if (pathMeta != null && entityMeta != null && Objects.equals(pathMeta.getPath(), uri.getPath())) {
                router = temp;
                break;
            }
        }

        if (router == null) {
            throw new DataRoutingException(RoutingResult.URI_NOT_FOUND);
        }

        Class<?> clazz = router.getClassMeta().getType().clazz();
        if (clazz == null) {
            throw new DataRoutingException(ObjectUtils.format("class %s not found", router.getClassMeta().getType()), RoutingResult.INTERNAL_ERROR);
        }

        return router;
    }
}
