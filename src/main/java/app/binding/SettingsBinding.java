/*
 * Holds the views of a layout rooted at a RelativeLayout: four MaterialCardViews, one button and
 * four switches, all final and set once by the constructor; getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SettingsBinding implements ViewBinding {
    public final AppCompatButton buttonAction;
    public final MaterialCardView cardBottom;
    public final MaterialCardView cardExtra;
    public final MaterialCardView cardMiddle;
    public final MaterialCardView cardTop;
    public final RelativeLayout rootLayout;
    public final SwitchMaterial switchOne;
    public final SwitchMaterial switchThree;
    public final SwitchMaterial switchTwo;
    public final SwitchMaterial switchFour;

    /**
     * Arguments map by position: the third card goes to cardBottom, then comes the button, then
     * the fourth card goes to cardExtra. The four switches fill switchOne to switchFour in order,
     * even though switchThree is declared before switchTwo.
     */
    public SettingsBinding(RelativeLayout relativeLayout, MaterialCardView materialCardView, MaterialCardView materialCardView2, MaterialCardView materialCardView3, AppCompatButton appCompatButton, MaterialCardView materialCardView4, SwitchMaterial switchMaterial, SwitchMaterial switchMaterial2, SwitchMaterial switchMaterial3, SwitchMaterial switchMaterial4) {
        this.rootLayout = relativeLayout;
        this.cardTop = materialCardView;
        this.cardMiddle = materialCardView2;
        this.cardBottom = materialCardView3;
        this.buttonAction = appCompatButton;
        this.cardExtra = materialCardView4;
        this.switchOne = switchMaterial;
        this.switchTwo = switchMaterial2;
        this.switchThree = switchMaterial3;
        this.switchFour = switchMaterial4;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
