// Stand-in for the Google Mobile Ads SDK's request builder (shrunk name ro).
package f.e.b.a.e.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Request builder; d holds test-device ids.
 */
public class ro {
    public final List<String> d = new ArrayList<>();
}
