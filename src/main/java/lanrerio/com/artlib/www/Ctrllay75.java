package lanrerio.com.artlib.www;

import android.os.Bundle;
import android.view.View;

/**
 * One followed event, opened by Ctrllay65. It shows the event as Ctrllay7 does; there is no
 * service to page through follows, so prev, next, follow, del and note are hidden.
 */
public class Ctrllay75 extends Ctrllay7 {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View prev = findViewById(R.id.imageButton2);
		for (int id : new int[] {R.id.imageButton2, R.id.imageButton3, R.id.imageButton5, R.id.imageButton6, R.id.imageButton8}) {
			findViewById(id).setVisibility(View.GONE);
		}
		// Their row then holds only the words beside them, so it goes too.
		((View) prev.getParent()).setVisibility(View.GONE);
	}
}
