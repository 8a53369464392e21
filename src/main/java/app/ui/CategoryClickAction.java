/*
 * Forwards the held category's id to onSelect when invoked and returns kotlin.Unit; both branches
 * of the tag switch do the same, so any tag gives the same result.
 */
package app.ui;

import com.cyratra.tv.data.MediaCategory;

// Implements lambda action for category click
public final class CategoryClickAction implements o6.a_2
{
	public final int tag;
	/**
	 * Called with category.getId() as its only argument.
	 */
	public final kotlin.jvm.functions.Function1 onSelect;
	public final MediaCategory category;

	public CategoryClickAction(kotlin.jvm.functions.Function1 onSelect, MediaCategory category, int tag)
	{
		this.tag = tag;
		this.onSelect = onSelect;
		this.category = category;
	}

	@Override
	public final Object invoke()
	{
		switch (this.tag)
		{
			case 0:
			{
				String id = category.getId();
				onSelect.invoke(id);
				return kotlin.Unit.INSTANCE;
			}
			default:
			{
				String id = category.getId();
				onSelect.invoke(id);
				return kotlin.Unit.INSTANCE;
			}
		}
	}
}
