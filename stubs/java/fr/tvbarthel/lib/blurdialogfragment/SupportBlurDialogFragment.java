// Stand-in for fr.tvbarthel.blurdialogfragment:lib (not served by any registry): a DialogFragment
// that, while shown, lays a blurred snapshot of the activity behind the dialog instead of the
// window dim. Subclasses choose through the protected hooks whether the action bar is blurred too
// (the whole window instead of the content view) and whether the snapshot is darkened. The blur
// is computed in Java (downscale and box blur) whatever isRenderScriptEnable says.
package fr.tvbarthel.lib.blurdialogfragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

public abstract class SupportBlurDialogFragment extends DialogFragment {

    private static final int DOWN_SCALE_FACTOR = 4;
    private static final int BLUR_RADIUS = 4;
    private static final int DIM_COLOR = 0x66000000;

    private ImageView mBlurView;

    protected boolean isActionBarBlurred() {
        return false;
    }

    protected boolean isDimmingEnable() {
        return false;
    }

    protected boolean isRenderScriptEnable() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (mBlurView == null) {
            // The blur runs here on the main thread and appears at once; the library blurs in a
            // background task and fades the result in.
            showBlurredBackground();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        removeBlurredBackground();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        removeBlurredBackground();
    }

    private void showBlurredBackground() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        ViewGroup target = isActionBarBlurred() ? (ViewGroup) activity.getWindow().getDecorView()
                : activity.findViewById(android.R.id.content);
        int width = target.getWidth() / DOWN_SCALE_FACTOR;
        int height = target.getHeight() / DOWN_SCALE_FACTOR;
        if (width == 0 || height == 0) {
            return;
        }
        Bitmap snapshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(snapshot);
        canvas.scale(1f / DOWN_SCALE_FACTOR, 1f / DOWN_SCALE_FACTOR);
        target.draw(canvas);
        blur(snapshot);
        mBlurView = new ImageView(activity);
        mBlurView.setImageBitmap(snapshot);
        mBlurView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (isDimmingEnable()) {
            mBlurView.setColorFilter(DIM_COLOR, PorterDuff.Mode.SRC_ATOP);
        }
        target.addView(mBlurView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void removeBlurredBackground() {
        if (mBlurView != null && mBlurView.getParent() != null) {
            ((ViewGroup) mBlurView.getParent()).removeView(mBlurView);
        }
        mBlurView = null;
    }

    /** Box blur: each pixel becomes the mean of its neighbours along rows, then along columns. */
    private static void blur(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        int[] rowsBlurred = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        blurLines(pixels, rowsBlurred, width, height, 1, width);
        blurLines(rowsBlurred, pixels, height, width, width, 1);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /** Blurs {@code lines} lines of {@code length} pixels, {@code step} apart, lines starting {@code stride} apart. */
    private static void blurLines(int[] in, int[] out, int length, int lines, int step, int stride) {
        for (int line = 0; line < lines; line++) {
            int start = line * stride;
            for (int i = 0; i < length; i++) {
                int a = 0;
                int r = 0;
                int g = 0;
                int b = 0;
                int from = Math.max(0, i - BLUR_RADIUS);
                int to = Math.min(length - 1, i + BLUR_RADIUS);
                for (int k = from; k <= to; k++) {
                    int pixel = in[start + k * step];
                    a += pixel >>> 24;
                    r += (pixel >> 16) & 0xff;
                    g += (pixel >> 8) & 0xff;
                    b += pixel & 0xff;
                }
                int n = to - from + 1;
                out[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
