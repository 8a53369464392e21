/*
 * Runs one of two screen actions on invoke: tags 0 and 1 flip the shared
 * ScreenModeController.toggleState and re-apply it to the activity, and any other tag requests
 * picture-in-picture.
 */
package app.ui;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.os.Build;
import android.util.Rational;
import app.ui.actions.ScreenModeController;

public final class PictureInPictureAction implements o6.a_2
{
	public final int tag;
	public final Activity activity;

	public PictureInPictureAction(Activity activity, int i)
	{
		this.tag = i;
		this.activity = activity;
	}

	@Override
	public final Object invoke()
	{
		switch (this.tag)
		{
			case 0:
				y0.k1_2 flagState = ScreenModeController.toggleState;
				// The flag flips even when activity is null; only apply is skipped.
				flagState.setValue(!((Boolean) flagState.getValue()).booleanValue());
				Activity activity = this.activity;
				if (activity != null)
				{
					ScreenModeController.apply(activity);
				}
				return kotlin.Unit.INSTANCE;
			case 1:
				y0.k1_2 flagState2 = ScreenModeController.toggleState;
				flagState2.setValue(!((Boolean) flagState2.getValue()).booleanValue());
				activity = this.activity;
				if (activity != null)
				{
					ScreenModeController.apply(activity);
				}
				return kotlin.Unit.INSTANCE;
			default:
				// PictureInPictureParams exists only from API level 26, so older devices skip the
				// request and just return Unit.
				if (Build.VERSION.SDK_INT >= 26)
				{
					// The 16:9 ratio is fixed, whatever is on screen.
					PictureInPictureParams params = q2.k0_2.a().setAspectRatio(new Rational(16, 9)).build();
					activity = this.activity;
					if (activity != null)
					{
						q2.k0_2.i(activity, params);
					}
				}
				return kotlin.Unit.INSTANCE;
		}
	}
}
