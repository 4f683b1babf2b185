// Stand-in for the Unity engine's player activity, which the game's MainActivity extends.
// The engine is not rebuilt here: this is a plain Android activity with no player in it.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
