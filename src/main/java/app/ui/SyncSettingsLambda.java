/*
 * Holds the arguments for one of three settings pieces and draws it when invoke runs. Each
 * constructor fixes variant and fills primary, secondary and tertiary with different types:
 * variant 0 is a ToggleChip, variant 1 a PinSetupDialog and variant 2 an audio and subtitle sync
 * panel. The panel shows the delays read from PlayerSyncEngine.INSTANCE, formatted by
 * AvSyncLogic.INSTANCE, and lists option items whose actions are cached on the composer. It ends
 * with a back option built from the state holder, and flag decides whether the subtitle section
 * appears.
 */
package app.ui;

import android.content.Context;

import app.callbacks.IndexedAction;
import app.theme3.ThemeStore;
import app.ui.actions.SettingsActionHandler;
import app.ui2.PlayerScreensKt;
import app.ui2.SettingsMenuAction;
import app.util.ComposeLayoutHelper;
import com.cyratra.tv.player.AvSyncLogic;
import com.cyratra.tv.player.PlayerSyncEngine;

public final class SyncSettingsLambda implements o6.e_2 {
   public final int variant;
   public final Object primary;
   public final boolean flag;
   public final Object secondary;
   public final Object tertiary;

   /**
    * Variant 1 stores onSecond in tertiary and onDismiss in secondary, crossing the field order.
    * invoke reads them back the same way, so both places must change together.
    */
   public SyncSettingsLambda(boolean flag, o6.c_2 onFirst, o6.c_2 onSecond, o6.a_2 onDismiss, int changed) {
      this.variant = 1;
      this.flag = flag;
      this.primary = onFirst;
      this.tertiary = onSecond;
      this.secondary = onDismiss;
   }

   /**
    * Variant 0 uses primary for the label, secondary for the click callback, tertiary for the
    * modifier and flag for the checked state.
    */
   public SyncSettingsLambda(int flags, String label, o6.a_2 onClick, p1.p_2 modifier, boolean checked) {
      this.variant = 0;
      this.primary = label;
      this.flag = checked;
      this.secondary = onClick;
      this.tertiary = modifier;
   }

   /**
    * Variant 2 uses primary for the Context the audio actions are keyed on, secondary for the
    * focus requester of the first option and tertiary for the state holder given to the back
    * action. A true flag hides the subtitle section.
    */
   public SyncSettingsLambda(Context context, u1.u_2 focusRequester, boolean flag, y0.a1_2 state) {
      this.variant = 2;
      this.primary = context;
      this.secondary = focusRequester;
      this.flag = flag;
      this.tertiary = state;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      switch (this.variant) {
         case 0: {
            String label = (String) this.primary;
            o6.a_2 onClick = (o6.a_2) this.secondary;
            p1.p_2 modifier = (p1.p_2) this.tertiary;
            y0.k_2 composer = (y0.k_2) o;
            int changed = y0.q_2.H(1);
            UiComponents.INSTANCE.ToggleChip(label, this.flag, (kotlin.jvm.functions.Function0) onClick, modifier);
            break;
         }
         case 1: {
            o6.c_2 onFirst = (o6.c_2) this.primary;
            o6.c_2 onSecond = (o6.c_2) this.tertiary;
            o6.a_2 onDismiss = (o6.a_2) this.secondary;
            y0.k_2 composer = (y0.k_2) o;
            int changed = y0.q_2.H(3073);
            // The fields are cast to kotlin function types here, so a wrong callback type fails on
            // invoke rather than on construction.
            UiComponents.INSTANCE.PinSetupDialog(this.flag, (kotlin.jvm.functions.Function1) onFirst, (kotlin.jvm.functions.Function1) onSecond, (kotlin.jvm.functions.Function0) onDismiss);
            break;
         }
         // Variant 2 lands here. Any other stored value would too, but the constructors only ever
         // set 0, 1 or 2.
         default: {
            Context context = (Context) this.primary;
            u1.u_2 focusRequester = (u1.u_2) this.secondary;
            y0.a1_2 state = (y0.a1_2) this.tertiary;
            y0.k_2 composer = (y0.k_2) o;
            int changed = (Integer) o1;
            // Same mask test as in the other lambdas: this is false only when changed has bit 2
            // set and bit 1 clear.
            boolean shouldCompose = (changed & 3) != 2;
            y0.g0_2 composerImpl = (y0.g0_2) composer;
            if (composerImpl.U(changed & 1, shouldCompose)) {
               p1.m_2 modifier = p1.m_2.a;
               p1.p_2 sized = y.w0_2.l(modifier, 300);
               // This single value feeds both e0.e_2.a calls in the chain below, so the two shapes
               // stay equal.
               float cornerRadius = 12;
               p1.p_2 panelModifier = y.a_2.k(s.n_2.g(s.n_2.e(t1.g_2.a(sized, e0.e_2.a(cornerRadius)), w1.t_2.b(ThemeStore.getPanel(), 0.95F),
                     w1.c0_2.b), 1, w1.t_2.b(ThemeStore.getAccent(), 0.38F), e0.e_2.a(cornerRadius)), 14);
               y.v measurePolicy = y.t_2.a(y.g_2.b, p1.b_2.p, composer, 0);
               long compoundKey = composerImpl.T;
               // Folds the 64-bit key into an int by XORing its high and low halves. Example:
               // 0x0000000100000002 ^ 0x0000000000000001 = 0x0000000100000003, whose low 32 bits
               // give 3.
               int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
               y0.o1_2 localMap = composerImpl.m();
               p1.p_2 materialized = p1.a_2.c(panelModifier, composer);
               p2.z_2 nodeFactory = p2.f_2.b;
               composerImpl.g0();
               // Both paths continue into the same y0.q_2 calls, which pass measurePolicy,
               // localMap, keyHash and materialized along with the p2.f_2 members.
               if (composerImpl.S) {
                  composerImpl.l(nodeFactory);
               } else {
                  composerImpl.q0();
               }

               y0.q_2.F(measurePolicy, p2.f_2.e, composer);
               y0.q_2.F(localMap, p2.f_2.d, composer);
               y0.q_2.F(keyHash, p2.f_2.f, composer);
               y0.q_2.B(composer, p2.f_2.g);
               y0.q_2.F(materialized, p2.f_2.c, composer);
               c5.o_2.b("Sincronia Áudio / Legendas", null, ThemeStore.getTextColor(), i4.d_2.E(14), e3.l_2.i, 0L, null,
                     0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
               y.a_2.d(y.w0_2.f(modifier, 8), composer);
               AvSyncLogic logic = AvSyncLogic.INSTANCE;
               PlayerSyncEngine engine = PlayerSyncEngine.INSTANCE;
               // The A/V delay text is read from PlayerSyncEngine each time this branch runs, so
               // it reflects the engine's value at that moment.
               c5.o_2.b(ComposeLayoutHelper.concat("Atraso Áudio (A/V): ", logic.formatOffset(engine.getAvDelayMs())), null,
                     ThemeStore.getAccent2(), i4.d_2.E(11), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0,
                     131058);
               float spacing = 6;
               y.a_2.d(y.w0_2.f(modifier, spacing), composer);
               // Each of the three audio actions is rebuilt when the j check on context returns
               // true or the read-back value is y0.j_2.a. Codes 5, 6 and 7 pair with the minus,
               // plus and reset options.
               boolean contextChanged = composerImpl.j(context);
               Object audioMinus = composerImpl.R();
               y0.c_2 empty = y0.j_2.a;
               if (contextChanged || audioMinus == empty) {
                  audioMinus = new SettingsActionHandler(context, 5);
                  composerImpl.n0(audioMinus);
               }

               // Only this first option gets focusRequester combined into its modifier; the others
               // take the bare modifier.
               PlayerScreensKt.OptionItem("Áudio −100 ms", (kotlin.jvm.functions.Function0) audioMinus, u1.d_2.j(modifier, focusRequester), false);
               boolean contextChanged1 = composerImpl.j(context);
               Object audioPlus = composerImpl.R();
               if (contextChanged1 || audioPlus == empty) {
                  audioPlus = new SettingsActionHandler(context, 6);
                  composerImpl.n0(audioPlus);
               }

               PlayerScreensKt.OptionItem("Áudio +100 ms", (kotlin.jvm.functions.Function0) audioPlus, modifier, false);
               boolean contextChanged2 = composerImpl.j(context);
               Object audioReset = composerImpl.R();
               if (contextChanged2 || audioReset == empty) {
                  audioReset = new SettingsActionHandler(context, 7);
                  composerImpl.n0(audioReset);
               }

               PlayerScreensKt.OptionItem("Zerar atraso A/V", (kotlin.jvm.functions.Function0) audioReset, modifier, false);
               // With flag false, the subtitle delay text and its three options are drawn; with
               // flag true, nothing is drawn here. Both sides call d0 and then q(false), so those
               // calls stay paired either way.
               if (!this.flag) {
                  composerImpl.d0(-1583885864);
                  y.a_2.d(y.w0_2.f(modifier, spacing), composer);
                  c5.o_2.b(ComposeLayoutHelper.concat("Atraso Legendas: ", logic.formatOffset(engine.getSubDelayMs())), null,
                        ThemeStore.getAccent2(), i4.d_2.E(11), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072,
                        0, 131058);
                  y.a_2.d(y.w0_2.f(modifier, spacing), composer);
                  // The subtitle actions hold only a constant code (21, 22 or 23), so there is no
                  // input check. Each is built only when the read-back value is y0.j_2.a.
                  Object subtitleMinus = composerImpl.R();
                  if (subtitleMinus == empty) {
                     subtitleMinus = new IndexedAction(21);
                     composerImpl.n0(subtitleMinus);
                  }

                  PlayerScreensKt.OptionItem("Legenda −250 ms", (o6.a_2) subtitleMinus, modifier, false);
                  Object subtitlePlus = composerImpl.R();
                  if (subtitlePlus == empty) {
                     subtitlePlus = new IndexedAction(22);
                     composerImpl.n0(subtitlePlus);
                  }

                  PlayerScreensKt.OptionItem("Legenda +250 ms", (o6.a_2) subtitlePlus, modifier, false);
                  Object subtitleReset = composerImpl.R();
                  if (subtitleReset == empty) {
                     subtitleReset = new IndexedAction(23);
                     composerImpl.n0(subtitleReset);
                  }

                  PlayerScreensKt.OptionItem("Zerar atraso legenda", (o6.a_2) subtitleReset, modifier, false);
                  composerImpl.q(false);
               } else {
                  composerImpl.d0(-1583288122);
                  composerImpl.q(false);
               }

               // The back action captures state with code 6 and, like the subtitle actions, is
               // built only when the read-back value is y0.j_2.a.
               Object back = composerImpl.R();
               if (back == empty) {
                  back = new SettingsMenuAction(state, 6);
                  composerImpl.n0(back);
               }

               PlayerScreensKt.OptionItem("Voltar", (kotlin.jvm.functions.Function0) back, modifier, false);
               composerImpl.q(true);
            } else {
               composerImpl.X();
            }

            return kotlin.Unit.INSTANCE;
         }
      }

      // Variants 0 and 1 break out of the switch to reach this return, while variant 2 returns
      // from inside its own case.
      return kotlin.Unit.INSTANCE;
   }
}
