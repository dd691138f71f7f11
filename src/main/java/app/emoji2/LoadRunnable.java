/*
 * Attaches the result holder as the loader's callback and then starts loading, so the callback is
 * already in place when load runs.
 */
package app.emoji2;

public final class LoadRunnable implements Runnable {

    public final EmojiLoaders.EmojiLoader loader;

    public final EmojiManager.ResultHolder result;

    public LoadRunnable(EmojiLoaders.EmojiLoader loader, EmojiManager.Loading.LoadResult result) {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public final void run() {
        loader.callback = result;
        loader.load();
    }
}
