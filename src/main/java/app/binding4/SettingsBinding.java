/*
 * Holds typed references to the views of the settings layout under a ConstraintLayout root. The
 * children are a nested ConstraintLayout, a BLTextView, four ItemView rows, six SwitchButton
 * toggles, a BaseTitleBar and twelve TextViews. inflate creates the layout and passes its root to
 * bind, which finds the twenty-five children by ID one after another, in the same order as the
 * constructor's parameters. The first lookup that returns null ends the search, so later IDs are
 * never tried and the exception reports only that one. Callers then read the views through final
 * fields that do not change after construction.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarex.say.common.widget.BaseTitleBar;
import com.gallarex.say.common.widget.itemview.ItemView;
import com.kyleduo.switchbutton.SwitchButton;
import com.noober.background.view.BLTextView;

import app.R;

public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * Bound to settings_container, a ConstraintLayout nested inside the root rather than the root
     * itself.
     */
    @NonNull
    public final ConstraintLayout itemMessageSetting;

    @NonNull
    public final BLTextView tvHelp;

    /**
     * The four ItemView fields map in order to settings_item_first through settings_item_fourth:
     * itemWhiteList, itemTopWindow, itemFloatWindow, itemNotification.
     */
    @NonNull
    public final ItemView itemWhiteList;

    @NonNull
    public final ItemView itemTopWindow;

    @NonNull
    public final ItemView itemFloatWindow;

    @NonNull
    public final ItemView itemNotification;

    /**
     * The six switches map in order to settings_switch_first through settings_switch_sixth,
     * starting with this one.
     */
    @NonNull
    public final SwitchButton switchFateRecommend;

    @NonNull
    public final SwitchButton switchSecond;

    @NonNull
    public final SwitchButton switchThird;

    @NonNull
    public final SwitchButton switchFourth;

    @NonNull
    public final SwitchButton switchFifth;

    @NonNull
    public final SwitchButton switchSixth;

    /**
     * Found by the title_bar ID, which is looked up after all the switches and before the texts.
     */
    @NonNull
    public final BaseTitleBar titleBar;

    /**
     * text1 through text12 map to settings_text1 through settings_text12 and are the last twelve
     * lookups in bind.
     */
    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView text6;

    @NonNull
    public final TextView text7;

    @NonNull
    public final TextView text8;

    @NonNull
    public final TextView text9;

    @NonNull
    public final TextView text10;

    @NonNull
    public final TextView text11;

    @NonNull
    public final TextView text12;

    /**
     * Stores the views without checking them. Only bind makes sure all twenty-six are present and
     * non-null, so code that calls this directly must keep that rule itself.
     */
    public SettingsBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout itemMessageSetting,
                           @NonNull BLTextView tvHelp, @NonNull ItemView itemWhiteList,
                           @NonNull ItemView itemTopWindow, @NonNull ItemView itemFloatWindow,
                           @NonNull ItemView itemNotification, @NonNull SwitchButton switchFateRecommend,
                           @NonNull SwitchButton switchSecond, @NonNull SwitchButton switchThird,
                           @NonNull SwitchButton switchFourth, @NonNull SwitchButton switchFifth,
                           @NonNull SwitchButton switchSixth, @NonNull BaseTitleBar titleBar,
                           @NonNull TextView text1, @NonNull TextView text2,
                           @NonNull TextView text3, @NonNull TextView text4,
                           @NonNull TextView text5, @NonNull TextView text6,
                           @NonNull TextView text7, @NonNull TextView text8,
                           @NonNull TextView text9, @NonNull TextView text10,
                           @NonNull TextView text11, @NonNull TextView text12) {
        this.root = root;
        this.itemMessageSetting = itemMessageSetting;
        this.tvHelp = tvHelp;
        this.itemWhiteList = itemWhiteList;
        this.itemTopWindow = itemTopWindow;
        this.itemFloatWindow = itemFloatWindow;
        this.itemNotification = itemNotification;
        this.switchFateRecommend = switchFateRecommend;
        this.switchSecond = switchSecond;
        this.switchThird = switchThird;
        this.switchFourth = switchFourth;
        this.switchFifth = switchFifth;
        this.switchSixth = switchSixth;
        this.titleBar = titleBar;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
    }

    /**
     * Returns the outermost ConstraintLayout, the view to attach or display; itemMessageSetting is
     * a different, inner view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params here. attachToParent true also needs that
        // parent to be non-null, since addView is then called on it.
        View root = inflater.inflate(R.layout.settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup; at the throw it holds the ID whose lookup returned null.
        int id;
        // Leaving this labeled block by break skips every return and goes straight to the throw
        // after it.
        missingId:
        {
            id = R.id.settings_container;
            // findChildViewById searches the root's descendants, so the root's own ID never
            // matches here.
            ConstraintLayout itemMessageSetting = ViewBindings.findChildViewById(rootView, id);
            if (itemMessageSetting != null) {
                id = R.id.settings_banner_text;
                // The result is assigned to BLTextView, so a view of some other class under this
                // ID throws ClassCastException here rather than the missing-ID exception.
                BLTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
                if (tvHelp != null) {
                    id = R.id.settings_item_first;
                    // The ItemView rows are looked up first to fourth. For example, a missing
                    // settings_item_second leaves id there after settings_item_first was found.
                    ItemView itemWhiteList = ViewBindings.findChildViewById(rootView, id);
                    if (itemWhiteList != null) {
                        id = R.id.settings_item_second;
                        ItemView itemTopWindow = ViewBindings.findChildViewById(rootView, id);
                        if (itemTopWindow != null) {
                            id = R.id.settings_item_third;
                            ItemView itemFloatWindow = ViewBindings.findChildViewById(rootView, id);
                            if (itemFloatWindow != null) {
                                id = R.id.settings_item_fourth;
                                ItemView itemNotification = ViewBindings.findChildViewById(rootView, id);
                                if (itemNotification != null) {
                                    id = R.id.settings_switch_first;
                                    // From here the six toggles are fetched in numeric order, each
                                    // only after the one before it was found.
                                    SwitchButton switchFateRecommend = ViewBindings.findChildViewById(rootView, id);
                                    if (switchFateRecommend != null) {
                                        id = R.id.settings_switch_second;
                                        SwitchButton switchSecond = ViewBindings.findChildViewById(rootView, id);
                                        if (switchSecond != null) {
                                            id = R.id.settings_switch_third;
                                            SwitchButton switchThird = ViewBindings.findChildViewById(rootView, id);
                                            if (switchThird != null) {
                                                id = R.id.settings_switch_fourth;
                                                SwitchButton switchFourth = ViewBindings.findChildViewById(rootView, id);
                                                if (switchFourth != null) {
                                                    id = R.id.settings_switch_fifth;
                                                    SwitchButton switchFifth = ViewBindings.findChildViewById(rootView, id);
                                                    if (switchFifth != null) {
                                                        id = R.id.settings_switch_sixth;
                                                        SwitchButton switchSixth = ViewBindings.findChildViewById(rootView, id);
                                                        if (switchSixth != null) {
                                                            // If the title bar is absent, id stays at title_bar
                                                            // while every switch and every earlier view has
                                                            // already been found.
                                                            id = R.id.title_bar;
                                                            BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                                                            if (titleBar != null) {
                                                                // For example, with text1 to text4 present and
                                                                // settings_text5 absent, the chain stops with id at
                                                                // settings_text5, and text6 to text12 are never
                                                                // looked up.
                                                                id = R.id.settings_text1;
                                                                TextView text1 = ViewBindings.findChildViewById(rootView, id);
                                                                if (text1 != null) {
                                                                    id = R.id.settings_text2;
                                                                    TextView text2 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (text2 != null) {
                                                                        id = R.id.settings_text3;
                                                                        TextView text3 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (text3 != null) {
                                                                            id = R.id.settings_text4;
                                                                            TextView text4 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (text4 != null) {
                                                                                id = R.id.settings_text5;
                                                                                TextView text5 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (text5 != null) {
                                                                                    id = R.id.settings_text6;
                                                                                    TextView text6 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (text6 != null) {
                                                                                        id = R.id.settings_text7;
                                                                                        TextView text7 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (text7 != null) {
                                                                                            id = R.id.settings_text8;
                                                                                            TextView text8 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (text8 != null) {
                                                                                                id = R.id.settings_text9;
                                                                                                TextView text9 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (text9 != null) {
                                                                                                    id = R.id.settings_text10;
                                                                                                    TextView text10 = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (text10 != null) {
                                                                                                        id = R.id.settings_text11;
                                                                                                        TextView text11 = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (text11 != null) {
                                                                                                            id = R.id.settings_text12;
                                                                                                            // The final lookup: the method returns instead of
                                                                                                            // throwing only when settings_text12 is also found.
                                                                                                            TextView text12 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (text12 != null) {
                                                                                                                // Reached only with all twenty-five children
                                                                                                                // non-null. The root cast to ConstraintLayout comes
                                                                                                                // last, so a root of another type throws
                                                                                                                // ClassCastException only after every lookup has
                                                                                                                // succeeded.
                                                                                                                return new SettingsBinding((ConstraintLayout) rootView, itemMessageSetting,
                                                                                                                        tvHelp, itemWhiteList,
                                                                                                                        itemTopWindow, itemFloatWindow,
                                                                                                                        itemNotification, switchFateRecommend,
                                                                                                                        switchSecond, switchThird,
                                                                                                                        switchFourth, switchFifth,
                                                                                                                        switchSixth, titleBar,
                                                                                                                        text1, text2,
                                                                                                                        text3, text4,
                                                                                                                        text5, text6,
                                                                                                                        text7, text8,
                                                                                                                        text9, text10,
                                                                                                                        text11, text12);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every failed null check in the nested chain falls through to this break.
            break missingId;
        }
        // The label and this String share the name missingId without clashing, since labels and
        // variables use separate namespaces. getResourceName gives the full resource name, for
        // example one ending in id/settings_switch_third.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException whose text is the fixed prefix
        // followed by the resource name, so the message never shows the raw int ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
