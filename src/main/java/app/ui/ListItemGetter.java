package app.ui;

import java.util.List;

// Looks up the item at the given index and returns null
public final class ListItemGetter implements o6.c_2
{
	public final int tag;
	public final List items;

	public ListItemGetter(int tag, List items)
	{
		this.tag = tag;
		this.items = items;
	}

	@Override
	public final Object invoke(Object index)
	{
		switch (this.tag)
		{
			case 0:
				int i = ((Number) index).intValue();
				// The lookup result is discarded. An index outside 0..size-1 throws
				// IndexOutOfBoundsException from List.get.
				items.get(i);
				break;
			default:
				int j = ((Number) index).intValue();
				items.get(j);
				break;
		}
		return null;
	}
}
