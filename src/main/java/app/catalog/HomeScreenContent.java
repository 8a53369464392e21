/*
 * Draws the home screen in one of four states. When useDefaultLayout is false it shows
 * ContentHost.SimpleHome. Otherwise it shows UiComponents.LoadingScreen while the model is loading
 * or backgroundColor holds false. Once both conditions clear, it shows ContentHost.Intro until
 * textColor holds true. After that it draws a box with the MainScreenLambda content and, above it,
 * up to three overlays driven by model state: the search popup, the item actions dialog and the
 * adult PIN dialog. Each callback object is taken from composerImpl.R(). A new one is built and
 * handed to n0 when R() returns the y0.j_2.a sentinel, or, for model callbacks, when j(model)
 * returns true.
 */
package app.catalog;

import app.actions.ActionReference;
import app.callbacks.CallbackReference;
import app.settings.ContentHost;
import app.state.StateAction;
import app.ui.FocusBorderSupport;
import app.ui.UiComponents;
import app.ui.main.MainScreenLambda;

import com.cyratra.tv.data.LunaRepository;
import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.update.AppUpdateManager;

import n2.p0_2;

import y.w0_2;

import y0.a1_2;
import y0.o1_2;

public final class HomeScreenContent implements o6.e_2 {
    /**
     * False selects SimpleHome, and true selects the loading/intro/main flow. AppUpdateContent
     * fills this from its isAdultEnabled field.
     */
    public final boolean useDefaultLayout;
    public final CatalogViewModel model;
    /**
     * Despite its name, this holds a Boolean. False keeps the loading screen up. It is also
     * wrapped in StateAction(…, 8) as the loading screen's callback.
     */
    public final a1_2 backgroundColor;
    /**
     * This also holds a Boolean. False shows Intro and true shows the main box. Intro's callback
     * is StateAction(…, 9) built on it.
     */
    public final a1_2 textColor;
    /**
     * The value is inverted before use: the main content gets !isSearchVisible.
     */
    public final boolean isSearchVisible;
    public final LunaRepository repository;
    public final AppUpdateManager updateManager;

    public HomeScreenContent(boolean useDefaultLayout, CatalogViewModel model, a1_2 backgroundColor, a1_2 textColor, boolean searchVisible, LunaRepository repository, AppUpdateManager updateManager) {
        this.useDefaultLayout = useDefaultLayout;
        this.model = model;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.isSearchVisible = searchVisible;
        this.repository = repository;
        this.updateManager = updateManager;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        y0.k_2 obj = (y0.k_2) composer;
        int changedFlags = (Integer) changed;
        boolean parametersChanged = (changedFlags & 3) != 2;
        int flags = changedFlags & 1;
        y0.g0_2 composerImpl = (y0.g0_2) obj;
        if (composerImpl.U(flags, parametersChanged)) {
            boolean useDefaultLayout = this.useDefaultLayout;
            CatalogViewModel model = this.model;
            if (!useDefaultLayout) {
                composerImpl.d0(-667119409);
                ContentHost.SimpleHome(model, true);
                composerImpl.q(false);
            } else {
                boolean loading = model.isLoading();
                a1_2 backgroundColor = this.backgroundColor;
                y0.c_2 empty = y0.j_2.a;
                // Cases: if loading, or not loading but backgroundColor is false, LoadingScreen is
                // shown. If not loading, backgroundColor is true and textColor is false, Intro is
                // shown. Only when loading is false and both are true does the main box appear.
                if (!loading && (Boolean) backgroundColor.getValue()) {
                    a1_2 textColor = this.textColor;
                    if (!(Boolean) textColor.getValue()) {
                        composerImpl.d0(-667106829);
                        Object onDone = composerImpl.R();
                        // This StateAction has no j(model) check. It is created only when R()
                        // yields the sentinel; otherwise whatever R() returned goes to Intro
                        // unchanged.
                        if (onDone == empty) {
                            onDone = new StateAction(textColor, 9);
                            composerImpl.n0(onDone);
                        }
                        ContentHost.Intro(model, (o6.a_2) onDone);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(-667094916);
                        // Box hosting the main content and the overlays drawn above it
                        y.z_2 modifier = w0_2.c;
                        p0_2 measurePolicy = y.m_2.d(p1.b_2.d, false);
                        long compoundKey = composerImpl.T;
                        // Folds the 64-bit T into an int by XORing its high and low halves. For
                        // example, 0x0000000100000002 gives 1 ^ 2 = 3.
                        int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
                        o1_2 locals = composerImpl.m();
                        p1.p_2 materialized = p1.a_2.c(modifier, obj);
                        p2.g_2.b.getClass();
                        p2.z_2 nodeFactory = p2.f_2.b;
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        // measurePolicy, locals, keyHash and materialized are each passed with a
                        // different p2.f_2 member (e, d, f and c). The g member goes to B between
                        // keyHash and materialized.
                        y0.q_2.F(measurePolicy, p2.f_2.e, obj);
                        y0.q_2.F(locals, p2.f_2.d, obj);
                        y0.q_2.F(keyHash, p2.f_2.f, obj);
                        y0.q_2.B(obj, p2.f_2.g);
                        y0.q_2.F(materialized, p2.f_2.c, obj);
                        LunaRepository repository = this.repository;
                        // The main content is MainScreenLambda case 2, built from model,
                        // repository, textColor and updateManager. Its first argument comes from
                        // FocusBorderSupport.sharedState.a with the inverted search flag.
                        y0.q_2.a(FocusBorderSupport.sharedState.a(!this.isSearchVisible),
                                j1.m_2.d(-1117916360, new MainScreenLambda(model, repository, textColor, this.updateManager, 2), obj), obj, 56);
                        // The three overlay checks are independent, so the search popup, item
                        // dialog and PIN dialog can all be drawn in one pass. They follow the main
                        // content in that order.
                        if ((Boolean) model.searchPopupVisible.getValue()) {
                            composerImpl.d0(1026179389);
                            boolean modelChanged = composerImpl.j(model);
                            Object onClose = composerImpl.R();
                            // The closeSearchPopup reference is rebuilt when j(model) returns true
                            // or R() gives the sentinel; otherwise the object R() returned is
                            // used. The other overlay callbacks below follow the same rule.
                            if (modelChanged || onClose == empty) {
                                ActionReference closeRef = new ActionReference(0, model, CatalogViewModel.class, "closeSearchPopup", "closeSearchPopup()V", 0, 6);
                                composerImpl.n0(closeRef);
                                onClose = closeRef;
                            }
                            ContentHost.SearchPopup(model, (o6.a_2) (u6.e_2) onClose);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(1026284138);
                            composerImpl.q(false);
                        }
                        // pendingPlayItem is read once, and that same non-null value is handed to
                        // GroupSelectionDialog.
                        MediaItemData value = (MediaItemData) model.pendingPlayItem.getValue();
                        if (value == null) {
                            composerImpl.d0(1026341921);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(1026341922);
                            boolean modelChanged = composerImpl.j(model);
                            Object onClose = composerImpl.R();
                            if (modelChanged || onClose == empty) {
                                ActionReference closeRef = new ActionReference(0, model, CatalogViewModel.class, "closeItemActions", "closeItemActions()V", 0, 7);
                                composerImpl.n0(closeRef);
                                onClose = closeRef;
                            }
                            UiComponents.INSTANCE.GroupSelectionDialog(model, value, (kotlin.jvm.functions.Function0) (u6.e_2) onClose);
                            composerImpl.q(false);
                        }
                        if ((Boolean) model.adultPinVisible.getValue()) {
                            composerImpl.d0(1026544042);
                            // The dialog gets the pending adult category string and whether the
                            // preferences report a parental PIN.
                            String pendingCategory = (String) model.pendingAdultCategory.getValue();
                            boolean hasParentalPin = repository.getPreferences().hasParentalPin();
                            boolean modelChanged = composerImpl.j(model);
                            Object onVerify = composerImpl.R();
                            if (modelChanged || onVerify == empty) {
                                CallbackReference verifyRef = new CallbackReference(1, model, CatalogViewModel.class, "verifyAndOpenAdultContent", "verifyAndOpenAdultContent(Ljava/lang/String;)Z", 0, 8);
                                composerImpl.n0(verifyRef);
                                onVerify = verifyRef;
                            }
                            // Three callbacks are prepared, each checked with its own j(model)
                            // call. Verify maps to verifyAndOpenAdultContent, which takes a String
                            // and returns a boolean. Cancel maps to dismissAdultPin, and the
                            // settings callback maps to openParentalPinSettings.
                            o6.c_2 verifyCallback = (o6.c_2) (u6.e_2) onVerify;
                            boolean cancelChanged = composerImpl.j(model);
                            Object onCancel = composerImpl.R();
                            if (cancelChanged || onCancel == empty) {
                                ActionReference cancelRef = new ActionReference(0, model, CatalogViewModel.class, "dismissAdultPin", "dismissAdultPin()V", 0, 8);
                                composerImpl.n0(cancelRef);
                                onCancel = cancelRef;
                            }
                            o6.a_2 cancelCallback = (o6.a_2) (u6.e_2) onCancel;
                            boolean settingsChanged = composerImpl.j(model);
                            Object onOpenSettings = composerImpl.R();
                            if (settingsChanged || onOpenSettings == empty) {
                                onOpenSettings = new ActionReference(0, model, CatalogViewModel.class, "openParentalPinSettings", "openParentalPinSettings()V", 0, 9);
                                composerImpl.n0(onOpenSettings);
                            }
                            UiComponents.INSTANCE.PinVerifyDialog(pendingCategory, hasParentalPin, (kotlin.jvm.functions.Function1) verifyCallback, (kotlin.jvm.functions.Function0) cancelCallback, (kotlin.jvm.functions.Function0) (u6.e_2) onOpenSettings);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(1027036074);
                            composerImpl.q(false);
                        }
                        composerImpl.q(true);
                        composerImpl.q(false);
                    }
                } else {
                    composerImpl.d0(-667115615);
                    // The loading screen receives both conditions separately: the current loading
                    // flag and notReady, which is true when backgroundColor holds false. Its first
                    // argument is null.
                    boolean stillLoading = model.isLoading();
                    boolean notReady = !(Boolean) backgroundColor.getValue();
                    Object onAction = composerImpl.R();
                    if (onAction == empty) {
                        onAction = new StateAction(backgroundColor, 8);
                        composerImpl.n0(onAction);
                    }
                    UiComponents.INSTANCE.LoadingScreen(null, stillLoading, notReady, (o6.a_2) onAction);
                    composerImpl.q(false);
                }
            }
        } else {
            composerImpl.X();
        }
        return kotlin.Unit.INSTANCE;
    }
}
