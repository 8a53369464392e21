/*
 * Turns a list of MediaItemData into per-index composable item builders in one of three
 * presentations, chosen by kind: a row, a card or a poster. A list container calls invoke with a
 * CategoryScope, an index, a Composer and change flags, and invoke casts them and dispatches on
 * kind. Each builder first merges the scope and index change state into one flag word and asks the
 * composer whether to run. If it runs, it reads the item at index, caches click actions built from
 * the view model and the item, and draws a MediaItemRow, MediaItemCard or MediaPosterCard. If not,
 * it skips to the end of its group.
 */
package app.ui2;

import app.actions.CategoryScope;
import kotlin.Unit;
import app.catalog.CatalogViewModel;
import app.function.DualChannelSelector;
import app.runtime.Composers;
import runtime.Composer;
import runtime.ComposerImpl;
import app.ui.MediaComponents;
import com.cyratra.tv.data.MediaItemData;

import java.util.List;

public final class MediaItemRow2 implements DualChannelSelector {
   /**
    * 0 selects rowItem, 1 selects cardItem, and any other value selects posterItem.
    */
   public final int kind;
   /**
    * Raw list read by index; each element is cast to MediaItemData, so the list must hold only
    * that type.
    */
   public final List items;
   public final CatalogViewModel viewModel;

   public MediaItemRow2(List items, CatalogViewModel viewModel, int kind) {
      this.kind = kind;
      this.items = items;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object scope, Object index, Object composer, Object changed) {

      switch (this.kind) {
         case 0:
            // The casts throw ClassCastException if the caller passes other types; index and
            // changed may be any Number subtype.
            return rowItem((CategoryScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
         case 1:
            return cardItem((CategoryScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
         default:
            return posterItem((CategoryScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
      }
   }

      /**
       * Composes one item as a MediaItemRow whose click action is built with selector 5.
       */
      public final Unit rowItem(CategoryScope scope, int index, Composer composer, int changed) {

         int flags;
         // Bits under mask 6 carry the scope's change state; only when the caller left both clear
         // is the composer asked, setting 4 if the scope changed and 2 if not.
         if((changed & 6) == 0) {
            if(((ComposerImpl)composer).changed(scope)) {
               flags = changed | 4;
            } else {
               flags = changed | 2;
            }
         } else {
            flags = changed;
         }

         // The same rule applies to the index under mask 48, using 32 for changed and 16 for
         // unchanged.
         if((changed & 48) == 0) {
            if(((ComposerImpl)composer).changed(index)) {
               flags |= 32;
            } else {
               flags |= 16;
            }
         }

         // Example: changed 128 with scope and index unchanged gives 128 | 2 | 16 = 146, 146 & 147
         // = 146, so mightChange is false; a set bit 1 or any changed argument makes it true.
         boolean mightChange = (flags & 147) != 146;
         int forceFlag = flags & 1;
         ComposerImpl impl = (ComposerImpl)composer;
         if(impl.shouldExecute(forceFlag, mightChange)) {
            // List.get throws IndexOutOfBoundsException when index is outside the list.
            MediaItemData data = (MediaItemData)this.items.get(index);
            impl.startGroup(1934524089, null);
            CatalogViewModel viewModel = this.viewModel;
            // The non-short-circuit | makes both changedInstance calls run on every pass.
            boolean invalid = impl.changedInstance(viewModel) | impl.changedInstance(data);
            Object remembered = impl.rememberedValue();
            // The cached action is rebuilt when the view model or item instance changed, or when
            // the slot still holds the empty marker on first composition.
            if(invalid || remembered == Composers.empty) {
               remembered = new MediaItemAction2(viewModel, data, 5);
               impl.updateRememberedValue(remembered);
            }

            o6.a_2 onClick = (o6.a_2)remembered;
            CatalogScreensKt.MediaItemRow(data, onClick);
            impl.end(false);
         } else {
            impl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      /**
       * Same flag and caching steps as rowItem, but it draws a MediaItemCard and builds its action
       * with selector 4.
       */
      public final Unit cardItem(CategoryScope scope, int index, Composer composer, int changed) {

         int flags;
         if((changed & 6) == 0) {
            if(((ComposerImpl)composer).changed(scope)) {
               flags = changed | 4;
            } else {
               flags = changed | 2;
            }
         } else {
            flags = changed;
         }

         if((changed & 48) == 0) {
            if(((ComposerImpl)composer).changed(index)) {
               flags |= 32;
            } else {
               flags |= 16;
            }
         }

         boolean mightChange = (flags & 147) != 146;
         int forceFlag = flags & 1;
         ComposerImpl impl = (ComposerImpl)composer;
         if(impl.shouldExecute(forceFlag, mightChange)) {
            MediaItemData data = (MediaItemData)this.items.get(index);
            impl.startGroup(527929724, null);
            CatalogViewModel viewModel = this.viewModel;
            boolean invalid = impl.changedInstance(viewModel) | impl.changedInstance(data);
            Object remembered = impl.rememberedValue();
            if(invalid || remembered == Composers.empty) {
               remembered = new MediaItemAction2(viewModel, data, 4);
               impl.updateRememberedValue(remembered);
            }

            o6.a_2 onClick = (o6.a_2)remembered;
            MediaComponents.MediaItemCard(data, onClick, p1.m_2.a, 165, 98, true);
            impl.end(false);
         } else {
            impl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      /**
       * Like the other builders, but it draws a poster card and caches two actions, selectors 8
       * and 9, in two remembered values read one after the other.
       */
      public final Unit posterItem(CategoryScope scope, int index, Composer composer, int changed) {

         int flags;
         if((changed & 6) == 0) {
            if(((ComposerImpl)composer).changed(scope)) {
               flags = changed | 4;
            } else {
               flags = changed | 2;
            }
         } else {
            flags = changed;
         }

         if((changed & 48) == 0) {
            if(((ComposerImpl)composer).changed(index)) {
               flags |= 32;
            } else {
               flags |= 16;
            }
         }

         boolean mightChange = (flags & 147) != 146;
         int forceFlag = flags & 1;
         ComposerImpl impl = (ComposerImpl)composer;
         if(impl.shouldExecute(forceFlag, mightChange)) {
            MediaItemData data = (MediaItemData)this.items.get(index);
            impl.startGroup(-750561041, null);
            CatalogViewModel viewModel = this.viewModel;
            // The card shows the item with its playback state from the repository, while both
            // actions still receive the plain item.
            MediaItemData withState = viewModel.repository.withPlaybackState(data);
            boolean invalid = impl.changedInstance(viewModel) | impl.changedInstance(data);
            Object remembered = impl.rememberedValue();
            Object empty = Composers.empty;
            if(invalid || remembered == empty) {
               remembered = new MediaItemAction2(viewModel, data, 8);
               impl.updateRememberedValue(remembered);
            }

            o6.a_2 onClick = (o6.a_2)remembered;
            // Favourite status is read from the view model on every execution and is not cached.
            boolean favorite = viewModel.isFavorite(data);
            // The second action depends on the same two instances, so it is invalidated together
            // with the first.
            boolean invalidSecond = impl.changedInstance(viewModel) | impl.changedInstance(data);
            Object rememberedSecond = impl.rememberedValue();
            if(invalidSecond || rememberedSecond == empty) {
               rememberedSecond = new MediaItemAction2(viewModel, data, 9);
               impl.updateRememberedValue(rememberedSecond);
            }

            o6.a_2 onSecondary = (o6.a_2)rememberedSecond;
            MediaComponents.MediaPosterCard(withState, onClick, p1.m_2.a, 106, 156, favorite, onSecondary);
            impl.end(false);
         } else {
            impl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
}
