/*
 * Draws a full-width pill with 999 dp rounded corners holding an icon and a title. Its colours
 * depend on whether it is focused, whether it is selected and whether the compact style is on.
 * invoke receives the focus state, a Composer and change flags and dispatches on kind. kind is
 * fixed by which constructor was used, so the argument order of the constructor call decides which
 * renderer runs. Both renderers follow the same sequence: derive change flags, ask the composer
 * whether to compose, build the modifier chain, create or reuse a row node, set its measure
 * policy, locals, key hash and modifier, and then emit the icon and text children.
 */
package app.ui2;

import kotlin.Unit;
import app.dimension.Dp;
import app.draw.BackgroundKt;
import app.font.FontFamilies;
import app.function.ComposableContent;
import app.graphics.Color;
import app.graphics.ColorFactory;
import app.layout.Arrangement2;
import app.layout.BoxKt;
import app.layout.LayoutKt;
import app.layout.RowMeasurePolicy;
import app.layout.SizeKt;
import app.modifier.Alignment;
import app.modifier.Alignment2;
import app.modifier.ComposedModifierKt;
import app.modifier.Modifier;
import app.modifier.VerticalAlignment;
import app.node.ComposeAction;
import app.node.ComposeDefaults;
import app.padding.PaddingKt;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.CompositionLocalMap;
import app.runtime.Updater;
import app.strings.StringsKt;
import app.text.TextStyles;
import app.theme3.ThemeStore;
import app.ui.main.IconKt;
import app.ui.main.TextKt;
import app.vector.ImageVector;

public final class PlaybackOverlay implements ComposableContent {
   /**
    * 1 from the first constructor, 0 from the second; 0 selects renderOptionalContent, and any
    * other value selects renderContent.
    */
   public final int kind;
   public final boolean compact;
   public final boolean selected;
   /**
    * Drawn as the icon; renderOptionalContent allows null, while renderContent passes it on
    * without a check.
    */
   public final ImageVector onClick;
   public final String title;

   public PlaybackOverlay(boolean compact, boolean selected, ImageVector onClick, String title) {
      this.kind = 1;
      this.compact = compact;
      this.selected = selected;
      this.onClick = onClick;
      this.title = title;
   }

   public PlaybackOverlay(boolean compact, boolean selected, String title, ImageVector onClick) {
      this.kind = 0;
      this.compact = compact;
      this.selected = selected;
      this.title = title;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object focusedState, Object composer, Object changed) {
      switch (this.kind) {
         case 0:
            // The (Boolean) cast unboxes, so a null focus state throws NullPointerException; the
            // flags must arrive as a boxed Integer.
            this.renderOptionalContent((Boolean) focusedState, (Composer) composer, (Integer) changed);
            return Unit.INSTANCE;
         default:
            this.renderContent((Boolean) focusedState, (Composer) composer, (Integer) changed);
            return Unit.INSTANCE;
      }
   }

   // Icon and title are each shown only when present.
   public final void renderOptionalContent(boolean focused, Composer composer, int changed) {
      int flags = changed;
      // Bits under mask 6 hold the focus change state; the composer compares the value only when
      // the caller left them clear.
      if ((flags & 6) == 0) {
         if (((ComposerImpl) composer).changed(focused)) {
            flags = changed | 4;
         } else {
            flags = changed | 2;
         }
      }

      // Example: changed 16 with focus unchanged gives flags 18, and 18 & 19 = 18, so mightChange
      // is false; a set bit 1 or a changed focus makes it true.
      boolean mightChange = (flags & 19) != 18;
      int forceFlag = flags & 1;
      ComposerImpl impl = (ComposerImpl) composer;
      if (impl.shouldCompose(forceFlag, mightChange)) {
         boolean compact = this.compact;
         long textColor;
         // Only focused plus compact gets the fixed text colour; the other two branches both use
         // the foreground colour.
         if (focused && compact) {
            textColor = ColorFactory.fromArgbLong(4294964694L);
         } else if (focused) {
            textColor = Color.foreground;
         } else {
            textColor = Color.foreground;
         }

         boolean selected = this.selected;
         // Fill priority: focused and compact first, then focused alone (theme accent), then
         // selected (accent at 0.24 alpha when compact, 0.3 otherwise), then a fixed idle fill.
         long background = focused && compact ? ColorFactory.fromArgbLong(4280099376L)
               : focused ? ThemeStore.getAccent()
               : selected ? Color.withAlpha(ThemeStore.getAccent(), compact ? 0.24F : 0.3F) : ColorFactory.fromArgb(486539263);
         Alignment2 base = Alignment2.ModifierCompanion;
         Modifier modifier = SizeKt.fillMaxWidth(base, 1.0F);
         float radius = 999;
         Modifier filled = BackgroundKt.background(PaddingKt.clip(modifier, Dp.of(radius)), background, ColorFactory.defaultShape);
         Modifier outlined;
         // Only the idle state, neither focused nor selected, gets the 1 dp outline in the overlay
         // outline colour.
         if (!focused && !selected) {
            outlined = BackgroundKt.border(base, 1, OverlayColors.outline, Dp.of(radius));
         } else {
            outlined = base;
         }

         Modifier combined = filled.then(outlined);
         String title = this.title;
         // The first padding value is 11 when the title is blank, so only the icon shows, and 14
         // otherwise.
         Modifier padded = LayoutKt.padding(combined, StringsKt.isBlank(title) ? 11 : 14, 0.0F, 2);
         VerticalAlignment vertical = Alignment.centerVertically;
         RowMeasurePolicy policy = BoxKt.rowPolicy(Arrangement2.spacedBy(6), vertical, composer, 54);
         long hash = impl.compoundKeyHash;
         // Folds the 64-bit compound key hash into an int by XOR-ing its two halves; for example,
         // 0x0000000100000002 becomes 1 ^ 2 = 3.
         int keyHash = (int) (hash ^ hash >>> 32);
         CompositionLocalMap localMap = impl.currentLocalMap();
         Modifier materialized = ComposedModifierKt.materialize(padded, composer);
         ComposeAction factory = ComposeDefaults.factory;
         impl.startNode();
         // A new node is created while the composer is inserting; otherwise the node already at
         // this position is reused.
         if (impl.inserting) {
            impl.createNode(factory);
         } else {
            impl.useNode();
         }

         // These setters run on every composition of the node, in the same order in both renderers
         // and in the other row builders here.
         Updater.set(policy, ComposeDefaults.setMeasurePolicy, composer);
         Updater.set(localMap, ComposeDefaults.setLocalMap, composer);
         Updater.set(keyHash, ComposeDefaults.setKeyHash, composer);
         Updater.applyUpdate(composer, ComposeDefaults.onUpdate);
         Updater.set(materialized, ComposeDefaults.setModifier, composer);
         ImageVector icon = this.onClick;
         if (icon != null) {
            // Each branch opens a group under its own key, even when the group is empty, so the
            // icon and no-icon cases stay distinct in the composition.
            impl.startGroup(59117108);
            String description;
            if (StringsKt.isBlank(title)) {
               // A blank title leaves the icon without a content description.
               description = null;
            } else {
               description = title;
            }

            // Tint priority: accent when focused and compact, the theme secondary when selected
            // but not focused, and the text colour otherwise.
            long tint = focused && compact ? ThemeStore.getAccent() : selected && !focused ? ThemeStore.getSecondary() : textColor;
            IconKt.icon(icon, description, SizeKt.size(base, 15), tint, composer, 384);
            impl.end(false);
         } else {
            impl.startGroup(59499059);
            impl.end(false);
         }

         // The title is emitted only when it is non-blank; its style is regular only in the idle
         // state and strong whenever the pill is selected or focused.
         if (!StringsKt.isBlank(title)) {
            impl.startGroup(59544815);
            TextStyles style;
            if (!selected && !focused) {
               style = TextStyles.regular;
            } else {
               style = TextStyles.strong;
            }

            TextKt.text(title, null, textColor, FontFamilies.sp(10.5D), style, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 3072, 122834);
            impl.end(false);
         } else {
            impl.startGroup(59825427);
            impl.end(false);
         }

         // Closes the row node opened by startNode, after both child groups have been closed.
         impl.end(true);
      } else {
         impl.skipToGroupEnd();
      }
   }

   // Icon and title are always shown.
   public final void renderContent(boolean focused, Composer composer, int changed) {
      int flags = changed;
      if ((flags & 6) == 0) {
         if (((ComposerImpl) composer).changed(focused)) {
            flags = changed | 4;
         } else {
            flags = changed | 2;
         }
      }

      boolean mightChange = (flags & 19) != 18;
      int forceFlag = flags & 1;
      ComposerImpl impl = (ComposerImpl) composer;
      // Unlike the optional variant, this one always draws both icon and title, with a 7-unit gap
      // and a first padding value of 18.
      if (impl.shouldCompose(forceFlag, mightChange)) {
         Alignment2 base = Alignment2.ModifierCompanion;
         Modifier modifier = SizeKt.fillMaxWidth(base, 1.0F);
         float radius = 999;
         Modifier clipped = PaddingKt.clip(modifier, Dp.of(radius));
         boolean compact = this.compact;
         boolean selected = this.selected;
         // Same priority as the optional variant, but with stronger selected alphas (0.28 when
         // compact, 0.42 otherwise) and a different idle fill.
         long background = focused && compact ? ColorFactory.fromArgbLong(4280099376L)
               : focused ? ThemeStore.getAccent()
               : selected ? Color.withAlpha(ThemeStore.getAccent(), compact ? 0.28F : 0.42F) : ColorFactory.fromArgb(654311423);
         Modifier outlined;
         // Every unfocused state is outlined: accent at 0.7 alpha when selected, and a fixed
         // colour otherwise.
         if (!focused) {
            outlined = BackgroundKt.border(base, 1, selected ? Color.withAlpha(ThemeStore.getAccent(), 0.7F) : ColorFactory.fromArgb(1224736767), Dp.of(radius));
         } else {
            outlined = base;
         }

         Modifier padded = LayoutKt.padding(BackgroundKt.background(clipped, background, ColorFactory.defaultShape).then(outlined), 18, 0.0F, 2);
         VerticalAlignment vertical = Alignment.centerVertically;
         RowMeasurePolicy policy = BoxKt.rowPolicy(Arrangement2.spacedBy(7), vertical, composer, 54);
         long hash = impl.compoundKeyHash;
         int keyHash = (int) (hash ^ hash >>> 32);
         CompositionLocalMap localMap = impl.currentLocalMap();
         Modifier materialized = ComposedModifierKt.materialize(padded, composer);
         ComposeAction factory = ComposeDefaults.factory;
         impl.startNode();
         if (impl.inserting) {
            impl.createNode(factory);
         } else {
            impl.useNode();
         }

         Updater.set(policy, ComposeDefaults.setMeasurePolicy, composer);
         Updater.set(localMap, ComposeDefaults.setLocalMap, composer);
         Updater.set(keyHash, ComposeDefaults.setKeyHash, composer);
         Updater.applyUpdate(composer, ComposeDefaults.onUpdate);
         Updater.set(materialized, ComposeDefaults.setModifier, composer);
         long tint;
         if (focused && compact) {
            tint = ThemeStore.getAccent();
         } else {
            tint = Color.foreground;
         }

         Modifier iconSize = SizeKt.size(base, 16);
         // The icon gets no content description, and onClick reaches it without a null check.
         IconKt.icon(this.onClick, null, iconSize, tint, composer, 432);
         long textColor;
         if (focused && compact) {
            textColor = ColorFactory.fromArgbLong(4294964694L);
         } else {
            textColor = Color.foreground;
         }

         long textSize = FontFamilies.sp(11.5D);
         TextStyles style = TextStyles.strong;
         // The title always uses the strong style at 11.5 sp, whatever the selection state.
         TextKt.text(this.title, null, textColor, textSize, style, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 199680, 3072, 122834);
         impl.end(true);
      } else {
         impl.skipToGroupEnd();
      }
   }
}
