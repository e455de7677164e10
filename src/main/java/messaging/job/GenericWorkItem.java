/*
 * One queued intent plus a complete call made when its work ends.
 */
package messaging.job;

import android.content.Intent;

public interface GenericWorkItem {
    Intent getIntent();

    void complete();
}
