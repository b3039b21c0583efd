package physics;

import android.view.View;

/**
 * The properties that physical animations drive. Each constant is one shared instance, so a
 * property can be recognised by identity.
 */
public final class DynamicAnimation {
    /**
     * The rotation of a view, in degrees.
     */
    public static final FloatPropertyCompat<View> ROTATION_PROPERTY = new FloatPropertyCompat<View>("rotation") {
        @Override
        public float getValue(View view) {
            return view.getRotation();
        }

        @Override
        public void setValue(View view, float value) {
            view.setRotation(value);
        }
    };

    /**
     * The horizontal position of a view, as its translation in pixels.
     */
    public static final FloatPropertyCompat<View> POSITION_PROPERTY = new FloatPropertyCompat<View>("position") {
        @Override
        public float getValue(View view) {
            return view.getTranslationX();
        }

        @Override
        public void setValue(View view, float value) {
            view.setTranslationX(value);
        }
    };

    /**
     * The scale of a view on both axes together.
     */
    public static final FloatPropertyCompat<View> SCALE_PROPERTY = new FloatPropertyCompat<View>("scale") {
        @Override
        public float getValue(View view) {
            return view.getScaleX();
        }

        @Override
        public void setValue(View view, float value) {
            view.setScaleX(value);
            view.setScaleY(value);
        }
    };

    public static final FloatPropertyCompat<View> SCALE_X_PROPERTY = new FloatPropertyCompat<View>("scaleX") {
        @Override
        public float getValue(View view) {
            return view.getScaleX();
        }

        @Override
        public void setValue(View view, float value) {
            view.setScaleX(value);
        }
    };

    public static final FloatPropertyCompat<View> SCALE_Y_PROPERTY = new FloatPropertyCompat<View>("scaleY") {
        @Override
        public float getValue(View view) {
            return view.getScaleY();
        }

        @Override
        public void setValue(View view, float value) {
            view.setScaleY(value);
        }
    };

    /**
     * The play progress kept in a FloatValueHolder.
     */
    public static final FloatPropertyCompat<FloatValueHolder> PLAY_PROPERTY = holderProperty("play");

    /**
     * A plain value kept in a FloatValueHolder.
     */
    public static final FloatPropertyCompat<FloatValueHolder> DEFAULT_PROPERTY = holderProperty("default");

    private DynamicAnimation() {
    }

    private static FloatPropertyCompat<FloatValueHolder> holderProperty(String name) {
        return new FloatPropertyCompat<FloatValueHolder>(name) {
            @Override
            public float getValue(FloatValueHolder holder) {
                return holder.getValue();
            }

            @Override
            public void setValue(FloatValueHolder holder, float value) {
                holder.setValue(value);
            }
        };
    }
}
