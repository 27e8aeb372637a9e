package com.solrinix.genesis_core.mlkit.vision;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view laid over the scanner's camera preview (R.id.graphic_overlay). The scanner screen only
 * hands it to the camera source and the preview; nothing is drawn on it.
 */
public class GraphicOverlay extends View {

    /**
     * The two-argument constructor lets layout XML inflate the view.
     */
    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
