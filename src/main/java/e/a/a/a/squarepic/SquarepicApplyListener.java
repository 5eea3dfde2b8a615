/*
 * On tap, shows the square-pic activity's applyPanel, calls applyChanges, then sets the static
 * selectedIndex of RatioAdapter and PresetAdapter to -1 and refreshes both adapters.
 */
package e.a.a.a.squarepic;

import android.view.View;

import photo.editor.app.core.squarepic.tool.RatioAdapter;
import photo.editor.app.core.squarepic.tool.PresetAdapter;
import trending.photo.editor.ZombieCamera.ZC_SquareShapeImageEditing.SqurepicActivity;

public class SquarepicApplyListener implements View.OnClickListener {
    public final SqurepicActivity activity;

    public SquarepicApplyListener(SqurepicActivity squarepicActivity) {
        activity = squarepicActivity;
    }

    @Override
    public void onClick(View view) {
        activity.showOptionPanel(activity.applyPanel);
        activity.applyChanges();
        // clear the selection of both option lists
        RatioAdapter.selectedIndex = -1;
        // selectedIndex is static, so the reset reaches every adapter instance;
        // notifyDataSetChanged makes each list re-bind its items against the new index.
        activity.ratioAdapter.notifyDataSetChanged();
        PresetAdapter.selectedIndex = -1;
        activity.presetAdapter.notifyDataSetChanged();
    }
}
