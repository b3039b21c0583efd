/*
 * Inflates the adjust layout once per initView call and keeps the card view found inside it.
 * getView returns that card and not the inflated root, so it is null until initView runs with a
 * non-null context. getEqCustomView always returns null.
 */
package eq.aisound;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.fentavia.core.cynono.CynoNoWidgetService;
import com.huawei.audiodevicekit.cynono.R;
import com.huawei.audiodevicekit.cynono.widget.CynoNoCardView;

/**
 * Eq Adjust Widget FentaVia
 *
 */
@Service(cache = 2, function = CynoNoWidgetService.class,
    alias = "/cynono/service/CynoNoWidgetApi")
public class CynoNoWidgetServiceImpl implements CynoNoWidgetService {
    private CynoNoCardView widgetCardView;

    @Override
    public View initView(Context context) {
        View view = null;
        if (context != null) {
            view = LayoutInflater.from(context).inflate(R.layout.view_eq_adjust, null);
            // Only the inner card is kept; the inflated root is returned to the caller but not
            // stored.
            widgetCardView = (CynoNoCardView) view.findViewById(R.id.eq_adjust_widget);
        }
        return view;
    }

    @Override
    public View getView() {
        return widgetCardView;
    }

    @Override
    public View getEqCustomView(Context context) {
        return null;
    }
}
