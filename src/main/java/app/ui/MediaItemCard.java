/*
 * Emits a media card through a composer in one of three layouts chosen by $r8$classId, each
 * drawing the item image, a tinted overlay, corner badges and a bottom column holding the name and
 * extra rows. Each layout first hands bits of its int argument to shouldExecute and skips its
 * whole group when that returns false. Every box or column node is built the same way: fold the
 * composition key, read the current local map, start a reusable node, create or reuse it, then set
 * measure policy, locals, key hash and modifier before any children. Optional parts sit in
 * replaceable groups with distinct keys, and the other branch opens an empty group, so starts and
 * ends must stay balanced on every path. All shown data is read from the item field afresh on each
 * call.
 */
package app.ui;

import app.ui.main.TextKt;
import background.BackgroundKt;
import kotlin.Unit;
import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.data.MediaType;
import draw.PaddingKt;
import function.ComposableContent;
import graphics.Color;
import graphics.ColorFactory;
import helper.ComposeLayoutHelper;
import layout.Arrangement2;
import layout.BoxHelper;
import layout.BoxScope;
import layout.ColumnKt;
import layout.ColumnMeasurePolicy;
import layout.FillModifier;
import layout.LayoutKt;
import layout.SizeKt;
import math.ClampUtil;
import measure.ContentAlignment;
import measure.MeasurePolicy;
import modifier.Alignment;
import modifier.Alignment2;
import modifier.BoxAlignment;
import modifier.ComposedModifierKt;
import modifier.Modifier;
import node.ComposeAction;
import node.ComposeDefaults;
import node.ComposeKey;
import node.ComposeNodes;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocalMap;
import runtime.Updater;
import shape.Dp;
import text.TextStyles;
import app.theme3.ThemeStore;
import unit.FontFamilies;

/**
 * Card content for a media item; {@code $r8$classId} selects one of three card layouts.
 */
public final class MediaItemCard implements ComposableContent {
    /**
     * Fixed at construction and read on every invoke; 0 gives the live-aware bordered card, 1 the
     * compact card, and any other value, negatives included, falls through to the default bordered
     * grid card.
     */
    public final int $r8$classId;
    /**
     * Supplies every value the card shows: type, watched and new flags, name, rating, year, season
     * count and progress are all read from it inside invoke, so a card reflects the item as it is
     * at the time of that call.
     */
    public final MediaItemData item;
    /**
     * Layout 0 and the default layout pass this to cornerBadge. Layout 1 passes a literal false to
     * cornerBadge and uses this flag instead to let a progress bar appear for types other than
     * movies and series.
     */
    public final boolean compact;

    /**
     * Nothing is checked here; the item is only dereferenced later, when invoke runs one of the
     * layouts.
     */
    public MediaItemCard(MediaItemData item, boolean compact, int classId) {
        this.$r8$classId = classId;
        this.item = item;
        this.compact = compact;
    }

    /**
     * obj2 is cast to Composer and then to ComposerImpl, and obj3 to Number, so arguments of other
     * types throw ClassCastException; every branch returns Unit.INSTANCE whether it emitted nodes
     * or skipped.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Read once into a local so all reads in the chosen branch use the same reference.
        MediaItemData item = this.item;
        // Values other than 0 and 1 do not fail; they all reach the default case.
        switch ($r8$classId) {
            case 0:
                // Bordered card with live badge, title and info row
                Composer composer = (Composer) obj2;
                // The int carries the flag bits that decide below whether this layout runs.
                int intValue = ((Number) obj3).intValue();
                // Bit 0 and the test on bits 0 and 4 go to shouldExecute: for 0 the test gives 0
                // != 16, true; for 16 it gives 16 != 16, false; for 17 it gives 17 != 16, true.
                // When shouldExecute returns false, skipToGroupEnd runs and this call emits no
                // nodes.
                if (!((ComposerImpl) composer).shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    androidx.recyclerview.widget.d_2 scope = ((ComposerImpl) composer).scope;
                    // One fill object serves as the base for the outer box, the non-live image and
                    // the overlay, so all three fill the card area.
                    FillModifier alignmentVertical = SizeKt.fillMaxSize;
                    // The chain runs in order: fill the space, PaddingKt.padding with 10, panel
                    // colour on a rectangle shape, then a border of width 1 with a fixed colour
                    // and 10; changing the order changes which part of the card each step covers.
                    Modifier modifierDrawBehind = BackgroundKt.border(BackgroundKt.backgroundWithShape(PaddingKt.padding(alignmentVertical, Dp.of(10)), ThemeStore.getPanel2(), ColorFactory.rectangleShape), 1, ColorFactory.fromInt(536870911), Dp.of(10));
                    BoxAlignment alignmentVertical2 = Alignment.topStart;
                    // Top-start policy: children without their own align modifier are placed at
                    // the top-start corner of the card.
                    MeasurePolicy measurePolicy = BoxHelper.rememberBox(alignmentVertical2, false);
                    long hash = ((ComposerImpl) composer).compositionKey;
                    // Folds the 64-bit key into an int by XORing its high half into its low half;
                    // for 4294967298 the high half is 1, the XOR gives 4294967299, and the cast
                    // keeps the low 32 bits, 3.
                    int localRef = (int) (hash ^ (hash >>> 32));
                    // Read before the node starts and stored on it by the setLocalMap setter
                    // below.
                    CompositionLocalMap localMapCurrentCompositionLocalMap = ((ComposerImpl) composer).currentCompositionLocalMap();
                    // The composer is passed so the chain is resolved within this composition
                    // before it is set on the node.
                    Modifier modifierComposed = ComposedModifierKt.composed(modifierDrawBehind, composer);
                    ComposeNodes.INSTANCE.getClass();
                    // Every node this layout emits is built with this one constructor.
                    ComposeAction nodeConstructor = ComposeDefaults.constructor;
                    ((ComposerImpl) composer).startReusableNode();
                    // Inserting means the node is new, so it is built from the constructor;
                    // otherwise the node already at this position is reused. Both paths continue
                    // into the same setters, so the node ends with the same state either way.
                    if (((ComposerImpl) composer).inserting) {
                        ((ComposerImpl) composer).createNode(nodeConstructor);
                    } else {
                        ((ComposerImpl) composer).useNode();
                    }
                    // The setters run in a fixed order: measure policy, local map, key hash
                    // followed by applying compositeKeyHashUpdate, then the modifier.
                    Updater.set(measurePolicy, ComposeDefaults.setMeasurePolicy, composer);
                    Updater.set(localMapCurrentCompositionLocalMap, ComposeDefaults.setLocalMap, composer);
                    ComposeKey keyHashSetter = ComposeDefaults.setCompositeKeyHash;
                    // The folded key is boxed because the setter takes an object; nested nodes
                    // below do the same work through one updateCompositeKeyHash call.
                    Integer numValueOf = localRef;
                    Updater.set(numValueOf, keyHashSetter, composer);
                    Updater.apply(composer, ComposeDefaults.compositeKeyHashUpdate);
                    Updater.set(modifierComposed, ComposeDefaults.setModifier, composer);
                    // LIVE items get a padded, centred image held within a size bound; every other
                    // type gets a cropped image filling the card. Each branch has its own group
                    // key, so a change of type between calls swaps the group rather than reusing
                    // the other branch's slots.
                    if (item.getType() == MediaType.LIVE) {
                        ((ComposerImpl) composer).startReplaceableGroup(1335955296);
                        // Padding values 10 and 22 around the live image, on top of the full-size
                        // base.
                        Modifier modifierPaddingHV = LayoutKt.paddingHV(alignmentVertical, 10, 22);
                        // Centre alignment puts the bounded image in the middle of the padded
                        // area.
                        MeasurePolicy measurePolicy2 = BoxHelper.rememberBox(Alignment.center, false);
                        long keyA = ((ComposerImpl) composer).compositionKey;
                        // Same key fold as the outer node, taken again because the composition key
                        // is read at this nested position.
                        int localRef2 = (int) (keyA ^ (keyA >>> 32));
                        CompositionLocalMap localMapCurrentCompositionLocalMap2 = ((ComposerImpl) composer).currentCompositionLocalMap();
                        Modifier modifierComposed2 = ComposedModifierKt.composed(modifierPaddingHV, composer);
                        ((ComposerImpl) composer).startReusableNode();
                        if (((ComposerImpl) composer).inserting) {
                            ((ComposerImpl) composer).createNode(nodeConstructor);
                        } else {
                            ((ComposerImpl) composer).useNode();
                        }
                        Updater.set(measurePolicy2, ComposeDefaults.setMeasurePolicy, composer);
                        Updater.set(localMapCurrentCompositionLocalMap2, ComposeDefaults.setLocalMap, composer);
                        ComposeKey keyHashSetter2 = ComposeDefaults.setCompositeKeyHash;
                        // Passes the folded key, its setter and the update action in one call,
                        // where the outer node used separate set and apply calls.
                        ComposeLayoutHelper.updateCompositeKeyHash(localRef2, composer, keyHashSetter2, composer, ComposeDefaults.compositeKeyHashUpdate);
                        Updater.set(modifierComposed2, ComposeDefaults.setModifier, composer);
                        // sizeIn with 64 bounds the image and ContentAlignment.fit is used in
                        // place of crop. The two closes that follow end the centring node first
                        // with true and then the LIVE group with false; reversing them would leave
                        // the groups unbalanced.
                        MediaImageKt.drawMediaItemImage(item, SizeKt.sizeIn(Alignment2.INSTANCE, 64), false, ContentAlignment.fit);
                        ((ComposerImpl) composer).endGroup(true);
                        ((ComposerImpl) composer).endGroup(false);
                    } else {
                        ((ComposerImpl) composer).startReplaceableGroup(1336210612);
                        // Cropped to the full card, matching how layouts 1 and the default treat
                        // every type.
                        MediaImageKt.drawMediaItemImage(item, alignmentVertical, false, ContentAlignment.crop);
                        ((ComposerImpl) composer).endGroup(false);
                    }
                    // Emitted after the image so it is placed over it in the box; it uses the
                    // layout's own overlay brush on the full-size base.
                    BoxHelper.box(BackgroundKt.backgroundBrush(alignmentVertical, MediaComponents.cardOverlay), composer, 6);
                    // align on a fresh modifier pins this child to the top-end corner even though
                    // the outer policy is top-start.
                    Modifier modifierAlign = BoxScope.INSTANCE.align(Alignment2.INSTANCE, Alignment.topEnd);
                    // Shared inset for both corners in this layout; the default layout uses 5 and
                    // layout 1 uses 6 as literals.
                    float badgePadding = 6;
                    Modifier modifierPaddingAll = LayoutKt.paddingAll(modifierAlign, badgePadding);
                    // The badge box itself uses top-start for its own child, the corner badge.
                    MeasurePolicy measurePolicy3 = BoxHelper.rememberBox(Alignment.topStart, false);
                    long keyA2 = ((ComposerImpl) composer).compositionKey;
                    int localRef3 = (int) (keyA2 ^ (keyA2 >>> 32));
                    CompositionLocalMap localMapCurrentCompositionLocalMap3 = ((ComposerImpl) composer).currentCompositionLocalMap();
                    Modifier modifierComposed3 = ComposedModifierKt.composed(modifierPaddingAll, composer);
                    ((ComposerImpl) composer).startReusableNode();
                    if (((ComposerImpl) composer).inserting) {
                        ((ComposerImpl) composer).createNode(nodeConstructor);
                    } else {
                        ((ComposerImpl) composer).useNode();
                    }
                    Updater.set(measurePolicy3, ComposeDefaults.setMeasurePolicy, composer);
                    Updater.set(localMapCurrentCompositionLocalMap3, ComposeDefaults.setLocalMap, composer);
                    ComposeKey keyHashSetter3 = ComposeDefaults.setCompositeKeyHash;
                    ComposeLayoutHelper.updateCompositeKeyHash(localRef3, composer, keyHashSetter3, composer, ComposeDefaults.compositeKeyHashUpdate);
                    Updater.set(modifierComposed3, ComposeDefaults.setModifier, composer);
                    // Shown for every item type, and given this card's compact flag; the close
                    // after it ends the top-end badge node.
                    MediaComponents.cornerBadge(compact);
                    ((ComposerImpl) composer).endGroup(true);
                    // Needs LIVE and not watched, while the watched badge below needs watched, so
                    // the two top-start badges never appear together: a watched LIVE item shows
                    // only the watched badge.
                    if (item.getType() == MediaType.LIVE && !item.getWatched()) {
                        ((ComposerImpl) composer).startReplaceableGroup(1336554123);
                        Modifier modifierAlign2 = BoxScope.INSTANCE.align(Alignment2.INSTANCE, Alignment.topStart);
                        Modifier modifierPaddingAll2 = LayoutKt.paddingAll(modifierAlign2, badgePadding);
                        // Padding 6 is applied before the background, so the coloured shape is
                        // inset from the corner; the later padding of 5 and 2 then sits inside the
                        // coloured shape, around the label.
                        Modifier modifierBackgroundWithShape2 = BackgroundKt.backgroundWithShape(modifierPaddingAll2, ThemeStore.liveBadgeColor, Dp.of(4));
                        Modifier modifierPaddingHV2 = LayoutKt.paddingHV(modifierBackgroundWithShape2, 5, 2);
                        // Separate box so the label padding and background belong to one node.
                        MeasurePolicy measurePolicy4 = BoxHelper.rememberBox(Alignment.topStart, false);
                        long keyA3 = ((ComposerImpl) composer).compositionKey;
                        int localRef4 = (int) (keyA3 ^ (keyA3 >>> 32));
                        CompositionLocalMap localMapCurrentCompositionLocalMap4 = ((ComposerImpl) composer).currentCompositionLocalMap();
                        Modifier modifierComposed4 = ComposedModifierKt.composed(modifierPaddingHV2, composer);
                        ((ComposerImpl) composer).startReusableNode();
                        if (((ComposerImpl) composer).inserting) {
                            ((ComposerImpl) composer).createNode(nodeConstructor);
                        } else {
                            ((ComposerImpl) composer).useNode();
                        }
                        Updater.set(measurePolicy4, ComposeDefaults.setMeasurePolicy, composer);
                        Updater.set(localMapCurrentCompositionLocalMap4, ComposeDefaults.setLocalMap, composer);
                        ComposeKey keyHashSetter4 = ComposeDefaults.setCompositeKeyHash;
                        ComposeLayoutHelper.updateCompositeKeyHash(localRef4, composer, keyHashSetter4, composer, ComposeDefaults.compositeKeyHashUpdate);
                        Updater.set(modifierComposed4, ComposeDefaults.setModifier, composer);
                        // The label text is the fixed literal and the colour white, passed
                        // together with a size of 7 sp and bold style.
                        TextKt.b("AO VIVO", null, Color.white, FontFamilies.spOf(7), TextStyles.bold, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
                        ((ComposerImpl) composer).endGroup(true);
                        ((ComposerImpl) composer).endGroup(false);
                    } else {
                        ((ComposerImpl) composer).startReplaceableGroup(1336974080);
                        ((ComposerImpl) composer).endGroup(false);
                    }
                    // The else branches here and above still open and close an empty group under
                    // their own key, keeping the group structure the same shape whichever branch
                    // runs.
                    if (item.getWatched()) {
                        ((ComposerImpl) composer).startReplaceableGroup(1337008056);
                        // Same corner and inset as the live label, which is why the two are kept
                        // mutually exclusive above.
                        Modifier modifierAlign3 = BoxScope.INSTANCE.align(Alignment2.INSTANCE, Alignment.topStart);
                        Modifier modifierPaddingAll3 = LayoutKt.paddingAll(modifierAlign3, badgePadding);
                        MeasurePolicy measurePolicy5 = BoxHelper.rememberBox(Alignment.topStart, false);
                        long keyA5 = ((ComposerImpl) composer).compositionKey;
                        int localRef6 = (int) (keyA5 ^ (keyA5 >>> 32));
                        CompositionLocalMap localMapCurrentCompositionLocalMap6 = ((ComposerImpl) composer).currentCompositionLocalMap();
                        Modifier modifierComposed6 = ComposedModifierKt.composed(modifierPaddingAll3, composer);
                        ((ComposerImpl) composer).startReusableNode();
                        if (((ComposerImpl) composer).inserting) {
                            ((ComposerImpl) composer).createNode(nodeConstructor);
                        } else {
                            ((ComposerImpl) composer).useNode();
                        }
                        Updater.set(measurePolicy5, ComposeDefaults.setMeasurePolicy, composer);
                        Updater.set(localMapCurrentCompositionLocalMap6, ComposeDefaults.setLocalMap, composer);
                        ComposeKey keyHashSetter6 = ComposeDefaults.setCompositeKeyHash;
                        ComposeLayoutHelper.updateCompositeKeyHash(localRef6, composer, keyHashSetter6, composer, ComposeDefaults.compositeKeyHashUpdate);
                        Updater.set(modifierComposed6, ComposeDefaults.setModifier, composer);
                        // Drawn for watched items of every type; the closes that follow end its
                        // node and then its group.
                        MediaComponents.watchedBadge();
                        ((ComposerImpl) composer).endGroup(true);
                        ((ComposerImpl) composer).endGroup(false);
                    } else {
                        ((ComposerImpl) composer).startReplaceableGroup(1337108000);
                        ((ComposerImpl) composer).endGroup(false);
                    }
                    // The info column is pinned to bottom-start and stretched to the full width,
                    // so long names wrap within the card instead of overflowing it.
                    Modifier modifierAlign4 = BoxScope.INSTANCE.align(Alignment2.INSTANCE, Alignment.bottomStart);
                    Modifier modifierFillWidth = SizeKt.fillMaxWidth(modifierAlign4, 1.0f);
                    // Padding 8 and 8 keeps the text off the card edges.
                    Modifier modifierPaddingHV3 = LayoutKt.paddingHV(modifierFillWidth, 8, 8);
                    // Top arrangement with start alignment: the marker, name, gap and info row
                    // stack downward in emission order, while the column as a whole sits at the
                    // card bottom.
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement2.top, Alignment.start, composer, 0);
                    long keyA6 = ((ComposerImpl) composer).compositionKey;
                    // The column gets its own folded key like the box nodes.
                    int localRef7 = (int) (keyA6 ^ (keyA6 >>> 32));
                    CompositionLocalMap localMapCurrentCompositionLocalMap7 = ((ComposerImpl) composer).currentCompositionLocalMap();
                    Modifier modifierComposed7 = ComposedModifierKt.composed(modifierPaddingHV3, composer);
                    ((ComposerImpl) composer).startReusableNode();
                    if (((ComposerImpl) composer).inserting) {
                        ((ComposerImpl) composer).createNode(nodeConstructor);
                    } else {
                        ((ComposerImpl) composer).useNode();
                    }
                    Updater.set(columnMeasurePolicy, ComposeDefaults.setMeasurePolicy, composer);
                    Updater.set(localMapCurrentCompositionLocalMap7, ComposeDefaults.setLocalMap, composer);
                    ComposeKey keyHashSetter7 = ComposeDefaults.setCompositeKeyHash;
                    ComposeLayoutHelper.updateCompositeKeyHash(localRef7, composer, keyHashSetter7, composer, ComposeDefaults.compositeKeyHashUpdate);
                    Updater.set(modifierComposed7, ComposeDefaults.setModifier, composer);
                    // New items get the marker and a 2-high gap above the name; others get an
                    // empty group so the name follows directly.
                    if (item.isNew()) {
                        ((ComposerImpl) composer).startReplaceableGroup(371734303);
                        // Fixed marker text with its own fixed colour, size 7.5 sp and extra-bold
                        // style.
                        TextKt.b("NOVO", null, ColorFactory.fromLong(4292912127L), FontFamilies.spOfDouble(7.5d), TextStyles.extraBold, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
                        LayoutKt.spacer(SizeKt.height(Alignment2.INSTANCE, 2), composer);
                        ((ComposerImpl) composer).endGroup(false);
                    } else {
                        ((ComposerImpl) composer).startReplaceableGroup(371910166);
                        ((ComposerImpl) composer).endGroup(false);
                    }
                    // The item name in white at size 11 sp, with 13 sp and the counts 2 passed as
                    // well; layouts 1 and the default use the theme text colour instead.
                    TextKt.b(item.getName(), null, Color.white, FontFamilies.spOf(11), TextStyles.bold, 0L, null, FontFamilies.spOf(13), 2, false, 2, 0, null, null, composer, 200064, 3126, 119762);
                    // Fixed 3-high gap between the name and the info row.
                    LayoutKt.spacer(SizeKt.height(Alignment2.INSTANCE, 3), composer);
                    // Only SERIES passes its season count; MOVIE and every other type pass 0. If
                    // getType returned null, the equality checks above would just be false, but
                    // this enum switch would throw NullPointerException.
                    switch (item.getType()) {
                        case SERIES:
                            ((ComposerImpl) composer).startReplaceableGroup(2090221504);
                            // Rating, year and season count are read from the item here; the info
                            // row draws them.
                            MediaComponents.infoRow(item.getRating(), item.getYear(), item.getSeasonsCount());
                            ((ComposerImpl) composer).endGroup(false);
                            break;
                        case MOVIE:
                            ((ComposerImpl) composer).startReplaceableGroup(2090224429);
                            // Movies share the default call shape but keep their own group key, so
                            // a type change swaps the group.
                            MediaComponents.infoRow(item.getRating(), item.getYear(), 0);
                            ((ComposerImpl) composer).endGroup(false);
                            break;
                        default:
                            ((ComposerImpl) composer).startReplaceableGroup(2090226413);
                            // Covers LIVE and any other type not matched above.
                            MediaComponents.infoRow(item.getRating(), item.getYear(), 0);
                            ((ComposerImpl) composer).endGroup(false);
                            break;
                    }
                    ((ComposerImpl) composer).endGroup(true);
                    // The close just before ends the column, so the progress bar is a child of the
                    // outer box, pinned bottom-centre at full width. Only positive values show it:
                    // 0, negatives and NaN all fail the > 0 test. The raw value goes to
                    // progressBar here without the clamp used in the other two layouts.
                    if (item.getProgress() > 0.0f) {
                        ((ComposerImpl) composer).startReplaceableGroup(1338235501);
                        Modifier modifierAlign5 = BoxScope.INSTANCE.align(Alignment2.INSTANCE, Alignment.bottomCenter);
                        MediaComponents.progressBar(item.getProgress(), SizeKt.fillMaxWidth(modifierAlign5, 1.0f));
                        ((ComposerImpl) composer).endGroup(false);
                    } else {
                        ((ComposerImpl) composer).startReplaceableGroup(1338346016);
                        ((ComposerImpl) composer).endGroup(false);
                    }
                    ((ComposerImpl) composer).endGroup(true);
                }
                // Reached from both the skip path and the full path.
                return Unit.INSTANCE;
            case 1:
                // Compact card with a single-line title and an optional progress bar
                Composer composer2 = (Composer) obj2;
                // Same flag handling as layout 0.
                int intValue2 = ((Number) obj3).intValue();
                // Example as in layout 0: flags 16 lead to the skip path, while 0 or 17 ask the
                // composer to run.
                if (!((ComposerImpl) composer2).shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                } else {
                    androidx.recyclerview.widget.d_2 scope2 = ((ComposerImpl) composer2).scope;
                    FillModifier alignmentVertical3 = SizeKt.fillMaxSize;
                    // compactShape is passed to PaddingKt.padding where the bordered layouts pass
                    // Dp.of(10), and no border step follows.
                    Modifier modifierBackgroundWithShape3 = BackgroundKt.backgroundWithShape(PaddingKt.padding(alignmentVertical3, MediaComponents.compactShape), ThemeStore.getPanel2(), ColorFactory.rectangleShape);
                    BoxAlignment alignmentVertical4 = Alignment.topStart;
                    // Top-start policy, reused below for the progress track box.
                    MeasurePolicy measurePolicy6 = BoxHelper.rememberBox(alignmentVertical4, false);
                    long keyA7 = ((ComposerImpl) composer2).compositionKey;
                    int localRef8 = (int) (keyA7 ^ (keyA7 >>> 32));
                    CompositionLocalMap localMapCurrentCompositionLocalMap8 = ((ComposerImpl) composer2).currentCompositionLocalMap();
                    Modifier modifierComposed8 = ComposedModifierKt.composed(modifierBackgroundWithShape3, composer2);
                    ComposeNodes.INSTANCE.getClass();
                    // One constructor for every node in this layout.
                    ComposeAction nodeConstructor2 = ComposeDefaults.constructor;
                    ((ComposerImpl) composer2).startReusableNode();
                    // Same create-or-reuse choice as in layout 0.
                    if (((ComposerImpl) composer2).inserting) {
                        ((ComposerImpl) composer2).createNode(nodeConstructor2);
                    } else {
                        ((ComposerImpl) composer2).useNode();
                    }
                    Updater.set(measurePolicy6, ComposeDefaults.setMeasurePolicy, composer2);
                    Updater.set(localMapCurrentCompositionLocalMap8, ComposeDefaults.setLocalMap, composer2);
                    ComposeKey keyHashSetter8 = ComposeDefaults.setCompositeKeyHash;
                    Integer numValueOf10 = localRef8;
                    Updater.set(numValueOf10, keyHashSetter8, composer2);
                    // Applies the key update after the folded key is set, as the outer nodes of
                    // the other layouts do.
                    Updater.apply(composer2, ComposeDefaults.compositeKeyHashUpdate);
                    Updater.set(modifierComposed8, ComposeDefaults.setModifier, composer2);
                    // Cropped for every type, LIVE included; this layout draws no live label and
                    // no new marker.
                    MediaImageKt.drawMediaItemImage(item, alignmentVertical3, false, ContentAlignment.crop);
                    // Overlay drawn over the image with the compact brush.
                    BoxHelper.box(BackgroundKt.backgroundBrush(alignmentVertical3, MediaComponents.compactOverlay), composer2, 6);
                    Modifier modifierAlign6 = BoxScope.INSTANCE.align(Alignment2.INSTANCE, Alignment.topEnd);
                    // Top-end badge inset of 6.
                    Modifier modifierPaddingAll4 = LayoutKt.paddingAll(modifierAlign6, 6);
                    MeasurePolicy measurePolicy7 = BoxHelper.rememberBox(Alignment.topStart, false);
                    long keyA8 = ((ComposerImpl) composer2).compositionKey;
                    int localRef9 = (int) (keyA8 ^ (keyA8 >>> 32));
                    CompositionLocalMap localMapCurrentCompositionLocalMap9 = ((ComposerImpl) composer2).currentCompositionLocalMap();
                    Modifier modifierComposed9 = ComposedModifierKt.composed(modifierPaddingAll4, composer2);
                    ((ComposerImpl) composer2).startReusableNode();
                    if (((ComposerImpl) composer2).inserting) {
                        ((ComposerImpl) composer2).createNode(nodeConstructor2);
                    } else {
                        ((ComposerImpl) composer2).useNode();
                    }
                    Updater.set(measurePolicy7, ComposeDefaults.setMeasurePolicy, composer2);
                    Updater.set(localMapCurrentCompositionLocalMap9, ComposeDefaults.setLocalMap, composer2);
                    ComposeKey keyHashSetter9 = ComposeDefaults.setCompositeKeyHash;
                    ComposeLayoutHelper.updateCompositeKeyHash(localRef9, composer2, keyHashSetter9, composer2, ComposeDefaults.compositeKeyHashUpdate);
                    Updater.set(modifierComposed9, ComposeDefaults.setModifier, composer2);
                    // A literal false is passed regardless of the compact field.
                    MediaComponents.cornerBadge(false);
                    ((ComposerImpl) composer2).endGroup(true);
                    // Both branches open a group, but only the watched branch closes its badge
                    // node with true inside the if; the single close with false after the if ends
                    // whichever group was opened, so every path opens and closes one group.
                    if (item.getWatched()) {
                        ((ComposerImpl) composer2).startReplaceableGroup(-1856396622);
                        Modifier modifierAlign7 = BoxScope.INSTANCE.align(Alignment2.INSTANCE, Alignment.topStart);
                        // Same top-start corner and inset 6 as the top-end badge.
                        Modifier modifierPaddingAll5 = LayoutKt.paddingAll(modifierAlign7, 6);
                        MeasurePolicy measurePolicy8 = BoxHelper.rememberBox(Alignment.topStart, false);
                        long keyA9 = ((ComposerImpl) composer2).compositionKey;
                        int localRef10 = (int) (keyA9 ^ (keyA9 >>> 32));
                        CompositionLocalMap localMapCurrentCompositionLocalMap10 = ((ComposerImpl) composer2).currentCompositionLocalMap();
                        Modifier modifierComposed10 = ComposedModifierKt.composed(modifierPaddingAll5, composer2);
                        ((ComposerImpl) composer2).startReusableNode();
                        if (((ComposerImpl) composer2).inserting) {
                            ((ComposerImpl) composer2).createNode(nodeConstructor2);
                        } else {
                            ((ComposerImpl) composer2).useNode();
                        }
                        Updater.set(measurePolicy8, ComposeDefaults.setMeasurePolicy, composer2);
                        Updater.set(localMapCurrentCompositionLocalMap10, ComposeDefaults.setLocalMap, composer2);
                        ComposeKey keyHashSetter10 = ComposeDefaults.setCompositeKeyHash;
                        ComposeLayoutHelper.updateCompositeKeyHash(localRef10, composer2, keyHashSetter10, composer2, ComposeDefaults.compositeKeyHashUpdate);
                        Updater.set(modifierComposed10, ComposeDefaults.setModifier, composer2);
                        MediaComponents.watchedBadge();
                        ((ComposerImpl) composer2).endGroup(true);
                    } else {
                        ((ComposerImpl) composer2).startReplaceableGroup(-1713651240);
                    }
                    ((ComposerImpl) composer2).endGroup(false);
                    // Bottom-start column with padding 8 on every side; unlike layout 0, no
                    // full-width step is applied to it.
                    Modifier modifierAlign8 = BoxScope.INSTANCE.align(Alignment2.INSTANCE, Alignment.bottomStart);
                    Modifier modifierPaddingAll6 = LayoutKt.paddingAll(modifierAlign8, 8);
                    // Held in a local because the spacer, track and fill below are all built from
                    // it.
                    Alignment2 alignment2 = Alignment2.INSTANCE;
                    // Children stack downward from the top of the column.
                    ColumnMeasurePolicy columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(Arrangement2.top, Alignment.start, composer2, 0);
                    long keyA10 = ((ComposerImpl) composer2).compositionKey;
                    int localRef11 = (int) (keyA10 ^ (keyA10 >>> 32));
                    CompositionLocalMap localMapCurrentCompositionLocalMap11 = ((ComposerImpl) composer2).currentCompositionLocalMap();
                    Modifier modifierComposed11 = ComposedModifierKt.composed(modifierPaddingAll6, composer2);
                    ((ComposerImpl) composer2).startReusableNode();
                    if (((ComposerImpl) composer2).inserting) {
                        ((ComposerImpl) composer2).createNode(nodeConstructor2);
                    } else {
                        ((ComposerImpl) composer2).useNode();
                    }
                    Updater.set(columnMeasurePolicy2, ComposeDefaults.setMeasurePolicy, composer2);
                    Updater.set(localMapCurrentCompositionLocalMap11, ComposeDefaults.setLocalMap, composer2);
                    ComposeKey keyHashSetter11 = ComposeDefaults.setCompositeKeyHash;
                    ComposeLayoutHelper.updateCompositeKeyHash(localRef11, composer2, keyHashSetter11, composer2, ComposeDefaults.compositeKeyHashUpdate);
                    Updater.set(modifierComposed11, ComposeDefaults.setModifier, composer2);
                    // The name uses the theme text colour at 11 sp with normal weight, with no new
                    // marker or info row in this layout.
                    TextKt.b(item.getName(), null, ThemeStore.getTextColor(), FontFamilies.spOf(11), TextStyles.normal, 0L, null, 0L, 2, false, 1, 0, null, null, composer2, 199680, 3120, 120786);
                    // Progress bar only for compact cards or movies/series that have been started
                    if ((compact || item.getType() == MediaType.MOVIE || item.getType() == MediaType.SERIES) && item.getProgress() > 0.0f) {
                        ((ComposerImpl) composer2).startReplaceableGroup(-1359550660);
                        // Reached, for example, with compact false and a MOVIE at 0.3, or compact
                        // true and a LIVE item at 0.3; a LIVE item with compact false never gets a
                        // bar. A 4-high gap separates it from the name.
                        LayoutKt.spacer(SizeKt.height(alignment2, 4), composer2);
                        // The track takes 76% of the column width and is 4 high.
                        Modifier modifierFillWidth2 = SizeKt.height(SizeKt.fillMaxWidth(alignment2, 0.76f), 4);
                        // Fixed track colour, drawn under the accent fill.
                        long untaintedTypeColor = ColorFactory.fromLong(4280365384L);
                        // The same value 2 shapes both the track and the fill, so their ends
                        // match.
                        float total = 2;
                        Modifier modifierBackgroundWithShape4 = BackgroundKt.backgroundWithShape(modifierFillWidth2, untaintedTypeColor, Dp.of(total));
                        // Top-start policy, so the fill starts at the track's start edge and grows
                        // toward its end.
                        MeasurePolicy measurePolicy9 = BoxHelper.rememberBox(alignmentVertical4, false);
                        long oldActualProgress = ((ComposerImpl) composer2).compositionKey;
                        // Folded key for the track node, computed like every other node in this
                        // layout.
                        int localRef12 = (int) (oldActualProgress ^ (oldActualProgress >>> 32));
                        CompositionLocalMap localMapCurrentCompositionLocalMap12 = ((ComposerImpl) composer2).currentCompositionLocalMap();
                        Modifier modifierComposed12 = ComposedModifierKt.composed(modifierBackgroundWithShape4, composer2);
                        ((ComposerImpl) composer2).startReusableNode();
                        if (((ComposerImpl) composer2).inserting) {
                            ((ComposerImpl) composer2).createNode(nodeConstructor2);
                        } else {
                            ((ComposerImpl) composer2).useNode();
                        }
                        Updater.set(measurePolicy9, ComposeDefaults.setMeasurePolicy, composer2);
                        Updater.set(localMapCurrentCompositionLocalMap12, ComposeDefaults.setLocalMap, composer2);
                        ComposeKey keyHashSetter12 = ComposeDefaults.setCompositeKeyHash;
                        ComposeLayoutHelper.updateCompositeKeyHash(localRef12, composer2, keyHashSetter12, composer2, ComposeDefaults.compositeKeyHashUpdate);
                        Updater.set(modifierComposed12, ComposeDefaults.setModifier, composer2);
                        // The > 0 test above already excludes the low end, so the clamp only
                        // limits the top: 1.4 becomes 1.0 while 0.25 stays 0.25.
                        float clampedProgress = ClampUtil.clamp(item.getProgress(), 0.0f, 1.0f);
                        // The clamped value is the fraction of the width offered inside the track,
                        // so 0.25 covers a quarter of it.
                        Modifier modifierFillWidth3 = SizeKt.fillMaxWidth(alignment2, clampedProgress);
                        // Accent fill at the track's height of 4, so it covers the track
                        // vertically up to the progress point.
                        BoxHelper.box(BackgroundKt.backgroundWithShape(SizeKt.height(modifierFillWidth3, 4), ThemeStore.getAccent(), Dp.of(total)), composer2, 0);
                        ((ComposerImpl) composer2).endGroup(true);
                        ((ComposerImpl) composer2).endGroup(false);
                    } else {
                        ((ComposerImpl) composer2).startReplaceableGroup(-1359206622);
                        ((ComposerImpl) composer2).endGroup(false);
                    }
                    ((ComposerImpl) composer2).endGroup(true);
                    ((ComposerImpl) composer2).endGroup(true);
                }
                // Before this return the path closes the track node, its group, the column and
                // then the outer box, in that nesting order.
                return Unit.INSTANCE;
            default:
                // Bordered grid card with a two-line title and a progress bar
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                // Same flag test as the other layouts; false leads to skipToGroupEnd and no nodes.
                if (!((ComposerImpl) composer3).shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                } else {
                    androidx.recyclerview.widget.d_2 scope3 = ((ComposerImpl) composer3).scope;
                    FillModifier alignmentVertical5 = SizeKt.fillMaxSize;
                    // The same border chain as layout 0: fill, padding 10, panel colour, then a
                    // border of width 1 with 10.
                    Modifier modifierBorder = BackgroundKt.border(BackgroundKt.backgroundWithShape(PaddingKt.padding(alignmentVertical5, Dp.of(10)), ThemeStore.getPanel2(), ColorFactory.rectangleShape), 1, ColorFactory.fromInt(536870911), Dp.of(10));
                    BoxAlignment alignmentVertical6 = Alignment.topStart;
                    // The top-start policy is reused below for the progress track.
                    MeasurePolicy measurePolicy10 = BoxHelper.rememberBox(alignmentVertical6, false);
                    long keyHash = ((ComposerImpl) composer3).compositionKey;
                    int localRef13 = (int) (keyHash ^ (keyHash >>> 32));
                    CompositionLocalMap localMapCurrentCompositionLocalMap13 = ((ComposerImpl) composer3).currentCompositionLocalMap();
                    Modifier modifierComposed13 = ComposedModifierKt.composed(modifierBorder, composer3);
                    ComposeNodes.INSTANCE.getClass();
                    // One constructor for every node in this layout.
                    ComposeAction nodeConstructor3 = ComposeDefaults.constructor;
                    ((ComposerImpl) composer3).startReusableNode();
                    // Same create-or-reuse choice as the other layouts.
                    if (((ComposerImpl) composer3).inserting) {
                        ((ComposerImpl) composer3).createNode(nodeConstructor3);
                    } else {
                        ((ComposerImpl) composer3).useNode();
                    }
                    Updater.set(measurePolicy10, ComposeDefaults.setMeasurePolicy, composer3);
                    Updater.set(localMapCurrentCompositionLocalMap13, ComposeDefaults.setLocalMap, composer3);
                    ComposeKey keyHashSetter13 = ComposeDefaults.setCompositeKeyHash;
                    Integer numValueOf15 = localRef13;
                    Updater.set(numValueOf15, keyHashSetter13, composer3);
                    // Key update applied after the folded key, matching the outer node of layout
                    // 0.
                    Updater.apply(composer3, ComposeDefaults.compositeKeyHashUpdate);
                    Updater.set(modifierComposed13, ComposeDefaults.setModifier, composer3);
                    // Cropped for every type; this layout has no live label, no new marker and no
                    // info row.
                    MediaImageKt.drawMediaItemImage(item, alignmentVertical5, false, ContentAlignment.crop);
                    // Overlay drawn over the image with the grid brush.
                    BoxHelper.box(BackgroundKt.backgroundBrush(alignmentVertical5, MediaComponents.gridOverlay), composer3, 6);
                    Modifier modifierAlign9 = BoxScope.INSTANCE.align(Alignment2.INSTANCE, Alignment.topEnd);
                    // Inset 5 here, tighter than the 6 used by the other two layouts.
                    Modifier modifierPaddingAll7 = LayoutKt.paddingAll(modifierAlign9, 5);
                    MeasurePolicy measurePolicy11 = BoxHelper.rememberBox(Alignment.topStart, false);
                    long keyA11 = ((ComposerImpl) composer3).compositionKey;
                    int localRef14 = (int) (keyA11 ^ (keyA11 >>> 32));
                    CompositionLocalMap localMapCurrentCompositionLocalMap14 = ((ComposerImpl) composer3).currentCompositionLocalMap();
                    Modifier modifierComposed14 = ComposedModifierKt.composed(modifierPaddingAll7, composer3);
                    ((ComposerImpl) composer3).startReusableNode();
                    if (((ComposerImpl) composer3).inserting) {
                        ((ComposerImpl) composer3).createNode(nodeConstructor3);
                    } else {
                        ((ComposerImpl) composer3).useNode();
                    }
                    Updater.set(measurePolicy11, ComposeDefaults.setMeasurePolicy, composer3);
                    Updater.set(localMapCurrentCompositionLocalMap14, ComposeDefaults.setLocalMap, composer3);
                    ComposeKey keyHashSetter14 = ComposeDefaults.setCompositeKeyHash;
                    ComposeLayoutHelper.updateCompositeKeyHash(localRef14, composer3, keyHashSetter14, composer3, ComposeDefaults.compositeKeyHashUpdate);
                    Updater.set(modifierComposed14, ComposeDefaults.setModifier, composer3);
                    // The compact flag is forwarded, as in layout 0.
                    MediaComponents.cornerBadge(compact);
                    ((ComposerImpl) composer3).endGroup(true);
                    // Same group pattern as layout 1: only the watched branch closes its node
                    // inside the if, and one shared close with false follows.
                    if (item.getWatched()) {
                        ((ComposerImpl) composer3).startReplaceableGroup(1616114154);
                        Modifier modifierAlign10 = BoxScope.INSTANCE.align(Alignment2.INSTANCE, Alignment.topStart);
                        // Watched badge at top-start with the same inset of 5 as the top-end
                        // badge.
                        Modifier modifierPaddingAll8 = LayoutKt.paddingAll(modifierAlign10, 5);
                        MeasurePolicy measurePolicy12 = BoxHelper.rememberBox(Alignment.topStart, false);
                        long keyA12 = ((ComposerImpl) composer3).compositionKey;
                        int localRef15 = (int) (keyA12 ^ (keyA12 >>> 32));
                        CompositionLocalMap localMapCurrentCompositionLocalMap15 = ((ComposerImpl) composer3).currentCompositionLocalMap();
                        Modifier modifierComposed15 = ComposedModifierKt.composed(modifierPaddingAll8, composer3);
                        ((ComposerImpl) composer3).startReusableNode();
                        if (((ComposerImpl) composer3).inserting) {
                            ((ComposerImpl) composer3).createNode(nodeConstructor3);
                        } else {
                            ((ComposerImpl) composer3).useNode();
                        }
                        Updater.set(measurePolicy12, ComposeDefaults.setMeasurePolicy, composer3);
                        Updater.set(localMapCurrentCompositionLocalMap15, ComposeDefaults.setLocalMap, composer3);
                        ComposeKey keyHashSetter15 = ComposeDefaults.setCompositeKeyHash;
                        ComposeLayoutHelper.updateCompositeKeyHash(localRef15, composer3, keyHashSetter15, composer3, ComposeDefaults.compositeKeyHashUpdate);
                        Updater.set(modifierComposed15, ComposeDefaults.setModifier, composer3);
                        MediaComponents.watchedBadge();
                        ((ComposerImpl) composer3).endGroup(true);
                    } else {
                        ((ComposerImpl) composer3).startReplaceableGroup(-1439999584);
                    }
                    ((ComposerImpl) composer3).endGroup(false);
                    // Bottom-start column; unlike layout 0, it is not stretched to full width.
                    Modifier modifierAlign11 = BoxScope.INSTANCE.align(Alignment2.INSTANCE, Alignment.bottomStart);
                    // Padding 7 on all sides.
                    Modifier modifierPaddingAll9 = LayoutKt.paddingAll(modifierAlign11, 7);
                    Alignment2 alignment22 = Alignment2.INSTANCE;
                    // Children stack downward from the column's top.
                    ColumnMeasurePolicy columnMeasurePolicy3 = ColumnKt.columnMeasurePolicy(Arrangement2.top, Alignment.start, composer3, 0);
                    long keyA13 = ((ComposerImpl) composer3).compositionKey;
                    // Folded key for the column node, as for every other node.
                    int localRef16 = (int) (keyA13 ^ (keyA13 >>> 32));
                    CompositionLocalMap localMapCurrentCompositionLocalMap16 = ((ComposerImpl) composer3).currentCompositionLocalMap();
                    Modifier modifierComposed16 = ComposedModifierKt.composed(modifierPaddingAll9, composer3);
                    ((ComposerImpl) composer3).startReusableNode();
                    if (((ComposerImpl) composer3).inserting) {
                        ((ComposerImpl) composer3).createNode(nodeConstructor3);
                    } else {
                        ((ComposerImpl) composer3).useNode();
                    }
                    Updater.set(columnMeasurePolicy3, ComposeDefaults.setMeasurePolicy, composer3);
                    Updater.set(localMapCurrentCompositionLocalMap16, ComposeDefaults.setLocalMap, composer3);
                    ComposeKey keyHashSetter16 = ComposeDefaults.setCompositeKeyHash;
                    ComposeLayoutHelper.updateCompositeKeyHash(localRef16, composer3, keyHashSetter16, composer3, ComposeDefaults.compositeKeyHashUpdate);
                    Updater.set(modifierComposed16, ComposeDefaults.setModifier, composer3);
                    // The name in the theme text colour at 10 sp with normal weight; 12 sp and the
                    // counts 2 are passed as well.
                    TextKt.b(item.getName(), null, ThemeStore.getTextColor(), FontFamilies.spOf(10), TextStyles.normal, 0L, null, FontFamilies.spOf(12), 2, false, 2, 0, null, null, composer3, 199680, 3126, 119762);
                    // This 4-high gap is emitted even when no progress bar follows.
                    LayoutKt.spacer(SizeKt.height(alignment22, 4), composer3);
                    // Only positive progress shows the bar; 0, negatives and NaN take the empty
                    // group.
                    if (item.getProgress() > 0.0f) {
                        ((ComposerImpl) composer3).startReplaceableGroup(1203591074);
                        // Full-width track, 3.5 high, where layout 1 uses 76% and 4.
                        Modifier modifierFillWidth4 = SizeKt.fillMaxWidth(alignment22, 1.0f);
                        Modifier modifierHeight = SizeKt.height(modifierFillWidth4, 3.5f);
                        // Fixed track colour, distinct from layout 1's.
                        long untaintedTypeColor2 = ColorFactory.fromLong(4280693322L);
                        // The same value 2 shapes both the track and the fill.
                        float total2 = 2;
                        Modifier modifierBackgroundWithShape5 = BackgroundKt.backgroundWithShape(modifierHeight, untaintedTypeColor2, Dp.of(total2));
                        // Reuses this layout's top-start policy, so the fill grows from the
                        // track's start edge.
                        MeasurePolicy measurePolicy13 = BoxHelper.rememberBox(alignmentVertical6, false);
                        long oldActualProgress2 = ((ComposerImpl) composer3).compositionKey;
                        int localRef17 = (int) (oldActualProgress2 ^ (oldActualProgress2 >>> 32));
                        CompositionLocalMap localMapCurrentCompositionLocalMap17 = ((ComposerImpl) composer3).currentCompositionLocalMap();
                        Modifier modifierComposed17 = ComposedModifierKt.composed(modifierBackgroundWithShape5, composer3);
                        ((ComposerImpl) composer3).startReusableNode();
                        if (((ComposerImpl) composer3).inserting) {
                            ((ComposerImpl) composer3).createNode(nodeConstructor3);
                        } else {
                            ((ComposerImpl) composer3).useNode();
                        }
                        Updater.set(measurePolicy13, ComposeDefaults.setMeasurePolicy, composer3);
                        Updater.set(localMapCurrentCompositionLocalMap17, ComposeDefaults.setLocalMap, composer3);
                        ComposeKey keyHashSetter17 = ComposeDefaults.setCompositeKeyHash;
                        ComposeLayoutHelper.updateCompositeKeyHash(localRef17, composer3, keyHashSetter17, composer3, ComposeDefaults.compositeKeyHashUpdate);
                        Updater.set(modifierComposed17, ComposeDefaults.setModifier, composer3);
                        // 0.6 stays 0.6 and the fill covers 60% of the track; 2.0 is cut to 1.0, a
                        // full bar.
                        float clampedProgress2 = ClampUtil.clamp(item.getProgress(), 0.0f, 1.0f);
                        Modifier modifierFillWidth5 = SizeKt.fillMaxWidth(alignment22, clampedProgress2);
                        // The fill is 3.5 high like the track, so it covers it vertically.
                        Modifier modifierHeight2 = SizeKt.height(modifierFillWidth5, 3.5f);
                        // Accent colour over the track colour; the closes that follow end the
                        // track node and the progress group.
                        BoxHelper.box(BackgroundKt.backgroundWithShape(modifierHeight2, ThemeStore.getAccent(), Dp.of(total2)), composer3, 0);
                        ((ComposerImpl) composer3).endGroup(true);
                        ((ComposerImpl) composer3).endGroup(false);
                    } else {
                        ((ComposerImpl) composer3).startReplaceableGroup(1203887062);
                        ((ComposerImpl) composer3).endGroup(false);
                    }
                    ((ComposerImpl) composer3).endGroup(true);
                    ((ComposerImpl) composer3).endGroup(true);
                }
                // Reached after the two final closes end the column and the outer box, or directly
                // from the skip path.
                return Unit.INSTANCE;
        }
    }
}
