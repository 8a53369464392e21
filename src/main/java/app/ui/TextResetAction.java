/*
 * Runs one of seven state updates on two held state objects, selected by tag; what each state
 * holds differs per tag.
 */
package app.ui;

import app.ui2.PlayerScreensKt;
import com.cyratra.tv.data.MediaItemData;

// Implements lambda action for text reset
public final class TextResetAction implements o6.a_2
{
	public final int tag;
	public final y0.a1_2 textState;
	public final y0.a1_2 resultState;

	public TextResetAction(y0.a1_2 text, y0.a1_2 result, int tag)
	{
		this.tag = tag;
		this.textState = text;
		this.resultState = result;
	}

	@Override
	public final Object invoke()
	{
		switch (this.tag)
		{
			case 0:
				textState.setValue("");
				SheetMode mode = SheetMode.CREATE;
				resultState.setValue(mode);
				break;
			case 1:
				y0.a1_2 text = this.textState;
				// Tags 1 and 2 pass non-empty text through w6.g_2.Z and leave empty text as is,
				// then set the result to "" or Boolean.FALSE.
				if (((String) text.getValue()).length() > 0)
				{
					text.setValue(w6.g_2.Z((String) text.getValue()));
				}
				resultState.setValue("");
				break;
			case 2:
				text = this.textState;
				if (((String) text.getValue()).length() > 0)
				{
					text.setValue(w6.g_2.Z((String) text.getValue()));
				}
				Boolean falseValue = Boolean.FALSE;
				resultState.setValue(falseValue);
				break;
			// Tags 3 and 5 are identical: the first state takes Boolean.FALSE and the second null,
			// so for these tags textState holds a Boolean.
			case 3:
				falseValue = Boolean.FALSE;
				this.textState.setValue(falseValue);
				resultState.setValue(null);
				break;
			case 4:
				text = this.textState;
				MediaItemData value = (MediaItemData) text.getValue();
				// A null item leaves both states unchanged.
				if (value != null)
				{
					PlayerScreensKt.switchChannel(resultState, text, value);
				}
				return kotlin.Unit.INSTANCE;
			case 5:
				falseValue = Boolean.FALSE;
				this.textState.setValue(falseValue);
				resultState.setValue(null);
				break;
			default:
				// Stores w6.g_2.z0 of the text, as a String, in resultState; textState is left as
				// it was.
				String trimmed = w6.g_2.z0((String) this.textState.getValue()).toString();
				resultState.setValue(trimmed);
				break;
		}
		return kotlin.Unit.INSTANCE;
	}
}
