package launcher.widget;

/**
 * One page of the app grid. It holds nothing: apps carry their own pageIndex.
 */
public class AppPage {
}
