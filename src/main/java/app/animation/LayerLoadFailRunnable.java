/*
 * A Runnable that invokes the owning story layer view's layer-load-fail callback when run.
 */
package app.animation;

import kotlin.jvm.internal.Intrinsics;

public final class LayerLoadFailRunnable
  implements Runnable
{
  public final int mode;
  public final StoryLayerView owner;
  
  public LayerLoadFailRunnable(StoryLayerView owner, int mode)
  {
    this.mode = mode;
    this.owner = owner;
  }
  
  @Override
  public final void run()
  {
    // Mode 0 and every other mode take identical paths, so mode does not change what runs.
    switch (this.mode)
    {
    case 0: 
      Intrinsics.checkNotNullParameter(this.owner, "this$0");
      this.owner.getOnLayerLoadFail$peltedor_release().invoke();
      return;
    default: 
      Intrinsics.checkNotNullParameter(this.owner, "this$0");
      this.owner.getOnLayerLoadFail$peltedor_release().invoke();
      return;
    }
  }
}
