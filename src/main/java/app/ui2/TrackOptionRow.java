/*
 * Draws one selectable option in one of three styles: a rounded chip, a pill, or a font row with a
 * name, an optional hint and a check mark. invoke receives the checked state, a Composer and
 * change flags and dispatches on kind. The chip and pill read label as a String, while the font
 * row reads it as a FontPreset, so the constructor used must match the kind. In all three styles
 * the checked state wins over highlighted when choosing the fill, and the accent field colours the
 * text only when the option is checked. Each renderer derives change flags, asks the composer
 * whether to compose, builds its modifier chain, creates or reuses a layout node and emits the
 * text children.
 */
package app.ui2;

import kotlin.Unit;
import app.dimension.Dp;
import app.draw.BackgroundKt;
import app.font.FontFamilies;
import app.function.ComposableContent;
import app.function.ComposeBiFunction;
import app.graphics.Color;
import app.graphics.ColorFactory;
import app.helper.ComposeLayoutHelper;
import app.layout.Arrangement2;
import app.layout.BoxHelper;
import app.layout.BoxKt;
import app.layout.ColumnKt;
import app.layout.ColumnMeasurePolicy;
import app.layout.FillModifier;
import app.layout.LayoutKt;
import app.layout.RowColumnWeight;
import app.layout.RowMeasurePolicy;
import app.layout.SizeKt;
import app.measure.MeasurePolicy;
import app.modifier.Alignment;
import app.modifier.Alignment2;
import app.modifier.ComposedModifierKt;
import app.modifier.Modifier;
import app.modifier.VerticalAlignment;
import app.node.ComposeAction;
import app.node.ComposeCallback;
import app.node.ComposeDefaults;
import app.node.ComposeKey;
import app.padding.PaddingKt;
import app.precondition.PreconditionKt;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerImpl;
import app.runtime.CompositionLocalMap;
import app.runtime.Updater;
import app.text.TextStyles;
import app.theme3.FontPreset;
import app.theme3.ThemeStore;
import app.ui.main.TextKt;

public final class TrackOptionRow implements ComposableContent {
   /**
    * 2 from the FontPreset constructor, or the caller's choice from the String constructor; 0
    * draws a chip, 1 a pill, and any other value a font row.
    */
   public final int kind;
   /**
    * Text colour for a checked option only; all fills use the theme accent instead.
    */
   public final long accent;
   /**
    * Holds a String for kinds 0 and 1 and a FontPreset for the font row; the render methods cast
    * it without checking.
    */
   public final Object label;
   public final boolean highlighted;

   public TrackOptionRow(boolean highlighted, long accent, FontPreset label) {
      this.kind = 2;
      this.highlighted = highlighted;
      this.accent = accent;
      this.label = label;
   }

   /**
    * Callers must pass kind 0 or 1 here, because any other value routes to renderFontOption, which
    * casts label to FontPreset.
    */
   public TrackOptionRow(boolean highlighted, String label, long accent, int kind) {
      this.kind = kind;
      this.highlighted = highlighted;
      this.label = label;
      this.accent = accent;
   }

   @Override
   public final Object invoke(Object checkedState, Object composer, Object changed) {
      switch (this.kind) {
         case 0:
            // The (Boolean) cast unboxes, so a null checked state throws NullPointerException.
            this.renderChip((Boolean) checkedState, (Composer) composer, (Integer) changed);
            return Unit.INSTANCE;
         case 1:
            this.renderPill((Boolean) checkedState, (Composer) composer, (Integer) changed);
            return Unit.INSTANCE;
         default:
            this.renderFontOption((Boolean) checkedState, (Composer) composer, (Integer) changed);
            return Unit.INSTANCE;
      }
   }

   /**
    * Draws a chip with 8 dp corners whose content is aligned to the centre start, with a first
    * padding value of 12.
    */
   public final void renderChip(Boolean checkedState, Composer composer, int changedFlags) {

         String label = (String)this.label;
         boolean checked = checkedState;
         int flags = changedFlags;
         // Bits under mask 6 hold the checked state's change bits; the composer compares the value
         // only when the caller left them clear.
         if((changedFlags & 6) == 0) {
            if(((ComposerImpl)composer).changed(checked)) {
               flags = changedFlags | 4;
            } else {
               flags = changedFlags | 2;
            }
         }

         // Example: changed 16 with the checked state unchanged gives 18, and 18 & 19 = 18, so
         // mightChange is false.
         boolean mightChange = (flags & 19) != 18;
         int forceFlag = flags & 1;
         ComposerImpl impl = (ComposerImpl)composer;
         if(impl.shouldCompose(forceFlag, mightChange)) {
            // (flags & 14) == 4 holds only when the checked state is known to have changed, for
            // example flags 4 gives 4 & 14 = 4; the non-short-circuit | still evaluates
            // impl.changed(null) every time.
            boolean invalid = (flags & 14) == 4 | impl.changed(null);
            Object effect = impl.rememberedValue();
            if(invalid || effect == ComposerEmpty.empty) {
               // The cached lambda captures the checked value, so it is rebuilt whenever that
               // value changed or on first composition.
               effect = new ScopedToggleLambda(checked, null);
               impl.updateRememberedValue(effect);
            }

            Updater.effect(checkedState, (ComposeBiFunction)effect, composer);
            Modifier clipped = PaddingKt.clip(SizeKt.fill, Dp.of(8));
            boolean highlighted = this.highlighted;
            long background;
            // Fill priority: checked uses the full accent, highlighted the accent at 0.22 alpha,
            // and the idle state a fixed fill.
            if(checked) {
               background = ThemeStore.getAccent();
            } else if(highlighted) {
               background = Color.withAlpha(ThemeStore.getAccent(), 0.22F);
            } else {
               background = ColorFactory.fromArgb(352321535);
            }

            Modifier modifier = LayoutKt.padding(BackgroundKt.background(clipped, background, ColorFactory.defaultShape), 12, 0.0F, 2);
            MeasurePolicy policy = BoxHelper.boxPolicy(Alignment.centerStart, false);
            long hash = impl.compoundKeyHash;
            int keyHash = (int)(hash ^ hash >>> 32);
            CompositionLocalMap localMap = impl.currentLocalMap();
            modifier = ComposedModifierKt.materialize(modifier, composer);
            ComposeAction factory = ComposeDefaults.factory;
            impl.startNode();
            if(impl.inserting) {
               impl.createNode(factory);
            } else {
               impl.useNode();
            }

            Updater.set(policy, ComposeDefaults.setMeasurePolicy, composer);
            Updater.set(localMap, ComposeDefaults.setLocalMap, composer);
            Updater.set(keyHash, ComposeDefaults.setKeyHash, composer);
            Updater.applyUpdate(composer, ComposeDefaults.onUpdate);
            Updater.set(modifier, ComposeDefaults.setModifier, composer);
            String text;
            // The check mark prefix depends on highlighted alone, so a checked but unhighlighted
            // chip shows the plain label.
            if(highlighted) {
               text = ComposeLayoutHelper.concat("\u2713  ", label);
            } else {
               text = label;
            }

            long textColor;
            if(checked) {
               textColor = this.accent;
            } else {
               // Unchecked text uses a fixed colour rather than the theme foreground used by the
               // other two styles.
               textColor = ColorFactory.fromArgbLong(4293587194L);
            }

            long textSize = FontFamilies.spOf(11);
            TextStyles style;
            // Regular weight only when neither checked nor highlighted; any active state uses
            // strong.
            if(!checked && !highlighted) {
               style = TextStyles.regular;
            } else {
               style = TextStyles.strong;
            }

            TextKt.text(text, null, textColor, textSize, style, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120786);
            // Closes the box node opened by startNode.
            impl.end(true);
         } else {
            impl.skipToGroupEnd();
         }
      }
      /**
       * Draws a fully rounded pill with a centred label and no check mark in either state.
       */
      public final void renderPill(Boolean checkedState, Composer composer, int changedFlags) {

         String label = (String)this.label;
         boolean checked = checkedState;
         int flags = changedFlags;
         if((changedFlags & 6) == 0) {
            if(((ComposerImpl)composer).changed(checked)) {
               flags = changedFlags | 4;
            } else {
               flags = changedFlags | 2;
            }
         }

         boolean mightChange = (flags & 19) != 18;
         int forceFlag = flags & 1;
         ComposerImpl impl = (ComposerImpl)composer;
         if(impl.shouldCompose(forceFlag, mightChange)) {
            FillModifier fill = SizeKt.fill;
            float radius = 999;
            Modifier modifier = PaddingKt.clip(fill, Dp.of(radius));
            boolean highlighted = this.highlighted;
            long background;
            if(checked) {
               background = ThemeStore.getAccent();
            } else if(highlighted) {
               // The highlighted alpha here is 0.3, stronger than the chip's 0.22.
               background = Color.withAlpha(ThemeStore.getAccent(), 0.3F);
            } else {
               background = ColorFactory.fromArgb(486539263);
            }

            modifier = BackgroundKt.background(modifier, background, ColorFactory.defaultShape);
            Modifier base = Alignment2.ModifierCompanion;
            // Only the idle pill, neither checked nor highlighted, gets the 1 dp outline; active
            // pills chain the plain modifier instead.
            if(!checked && !highlighted) {
               modifier = modifier.then(BackgroundKt.border(base, 1, ColorFactory.fromArgb(822083583), Dp.of(radius)));
            } else {
               modifier = modifier.then(base);
            }

            MeasurePolicy policy = BoxHelper.boxPolicy(Alignment.center, false);
            long hash = impl.compoundKeyHash;
            int keyHash = (int)(hash ^ hash >>> 32);
            CompositionLocalMap localMap = impl.currentLocalMap();
            modifier = ComposedModifierKt.materialize(modifier, composer);
            ComposeAction factory = ComposeDefaults.factory;
            impl.startNode();
            if(impl.inserting) {
               impl.createNode(factory);
            } else {
               impl.useNode();
            }

            Updater.set(policy, ComposeDefaults.setMeasurePolicy, composer);
            Updater.set(localMap, ComposeDefaults.setLocalMap, composer);
            Updater.set(keyHash, ComposeDefaults.setKeyHash, composer);
            Updater.applyUpdate(composer, ComposeDefaults.onUpdate);
            Updater.set(modifier, ComposeDefaults.setModifier, composer);
            long textColor;
            if(checked) {
               textColor = this.accent;
            } else {
               textColor = Color.foreground;
            }

            // The label uses the medium style at 10 sp in every state; only its colour follows the
            // checked flag.
            TextKt.text(label, null, textColor, FontFamilies.spOf(10), TextStyles.medium, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 199680, 3072, 122834);
            impl.end(true);
         } else {
            impl.skipToGroupEnd();
         }
      }
      /**
       * Draws a font choice as a row: a weighted column holding the preset name and, for presets
       * without a url, a hint line, followed by a check mark when highlighted.
       */
      public final void renderFontOption(Boolean checkedState, Composer composer, int changedFlags) {

         FontPreset preset = (FontPreset)this.label;
         boolean checked = checkedState;
         int flags = changedFlags;
         if((changedFlags & 6) == 0) {
            if(((ComposerImpl)composer).changed(checked)) {
               flags = changedFlags | 4;
            } else {
               flags = changedFlags | 2;
            }
         }

         boolean mightChange = (flags & 19) != 18;
         int forceFlag = flags & 1;
         ComposerImpl impl = (ComposerImpl)composer;
         androidx.recyclerview.widget.d_2 applier = impl.applier;
         if(impl.shouldCompose(forceFlag, mightChange)) {
            FillModifier fill = SizeKt.fill;
            // 10 serves as both the corner radius and the first padding value of the row.
            float radius = 10;
            Modifier modifier = PaddingKt.clip(fill, Dp.of(radius));
            boolean highlighted = this.highlighted;
            long background;
            if(checked) {
               background = ThemeStore.getAccent();
            } else if(highlighted) {
               background = Color.withAlpha(ThemeStore.getAccent(), 0.32F);
            } else {
               // The idle fill comes from the theme panel colour rather than a fixed value.
               background = ThemeStore.getPanel2();
            }

            modifier = BackgroundKt.background(modifier, background, ColorFactory.defaultShape);
            Modifier base = Alignment2.ModifierCompanion;
            if(!checked && !highlighted) {
               modifier = modifier.then(BackgroundKt.border(base, 1, ColorFactory.fromArgb(620756991), Dp.of(radius)));
            } else {
               modifier = modifier.then(base);
            }

            modifier = LayoutKt.padding(modifier, radius, 0.0F, 2);
            VerticalAlignment vertical = Alignment.centerVertically;
            // Children start at the start edge and are centred vertically.
            RowMeasurePolicy rowPolicy = BoxKt.rowPolicy(Arrangement2.start, vertical, composer, 48);
            long hash = impl.compoundKeyHash;
            int keyHash = (int)(hash ^ hash >>> 32);
            CompositionLocalMap localMap = impl.currentLocalMap();
            modifier = ComposedModifierKt.materialize(modifier, composer);
            ComposeAction factory = ComposeDefaults.factory;
            impl.startNode();
            if(impl.inserting) {
               impl.createNode(factory);
            } else {
               impl.useNode();
            }

            ComposeKey setPolicy = ComposeDefaults.setMeasurePolicy;
            Updater.set(rowPolicy, setPolicy, composer);
            ComposeKey setLocalMap = ComposeDefaults.setLocalMap;
            Updater.set(localMap, setLocalMap, composer);
            Integer boxedKeyHash = keyHash;
            ComposeKey setKeyHash = ComposeDefaults.setKeyHash;
            Updater.set(boxedKeyHash, setKeyHash, composer);
            ComposeCallback onUpdate = ComposeDefaults.onUpdate;
            Updater.applyUpdate(composer, onUpdate);
            ComposeKey setModifier = ComposeDefaults.setModifier;
            Updater.set(modifier, setModifier, composer);
            // weight must be positive
            if(!(1.0F > 0.0)) {
               PreconditionKt.illegalArgument("invalid weight; must be greater than zero");
            }

            // Weight 1.0 with fill set is the column's only modifier, so the row sizes the column
            // by weight.
            RowColumnWeight weight = new RowColumnWeight(1.0F, true);
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnPolicy(Arrangement2.top, Alignment.start, composer, 0);
            long columnHash = impl.compoundKeyHash;
            int columnKeyHash = (int)(columnHash ^ columnHash >>> 32);
            CompositionLocalMap columnLocalMap = impl.currentLocalMap();
            Modifier columnModifier = ComposedModifierKt.materialize(weight, composer);
            impl.startNode();
            if(impl.inserting) {
               impl.createNode(factory);
            } else {
               impl.useNode();
            }

            Updater.set(columnPolicy, setPolicy, composer);
            Updater.set(columnLocalMap, setLocalMap, composer);
            // The column sets its key hash through a helper instead of the separate set and
            // applyUpdate calls that the row uses.
            ComposeLayoutHelper.updateKeyHash(columnKeyHash, composer, setKeyHash, composer, onUpdate);
            Updater.set(columnModifier, setModifier, composer);
            String name = preset.name;
            long accent = this.accent;
            long textColor;
            if(checked) {
               textColor = accent;
            } else {
               textColor = Color.foreground;
            }

            TextKt.text(name, null, textColor, FontFamilies.spOf(10), TextStyles.medium, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 199680, 3072, 122834);
            // The hint group is emitted only for presets whose url is null; otherwise an empty
            // group under another key keeps the two cases distinct.
            if(preset.url == null) {
               impl.startGroup(2034710925);
               long hintColor;
               if(checked) {
                  hintColor = Color.withAlpha(accent, 0.78F);
               } else {
                  // The hint takes the accent at 0.78 alpha when checked and the theme's muted
                  // colour otherwise, at 7.5 sp.
                  hintColor = ThemeStore.mutedColor;
               }

               TextKt.text("Padrão", null, hintColor, FontFamilies.sp(7.5D), null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 3078, 3072, 122866);
            } else {
               impl.startGroup(-1348362170);
            }

            // Closes the hint group and then the column node, in reverse order of opening, so the
            // check mark below lands in the row.
            impl.end(false);
            impl.end(true);
            if(highlighted) {
               impl.startGroup(-2129960291);
               // The check mark takes the accent when checked and the foreground colour when only
               // highlighted.
               TextKt.text("\u2713", null, checked ? accent : Color.foreground, FontFamilies.spOf(10), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            } else {
               impl.startGroup(-1604187504);
            }

            // Closes the check-mark group and then the row node opened first.
            impl.end(false);
            impl.end(true);
         } else {
            impl.skipToGroupEnd();
         }
      }
}
