/*
 * Event consumer whose kind picks its action: forward the event, or remove an output from a
 * FrameProcessor or a DualFrameProcessor. Any other kind ignores the event.
 */
package consumers;

import callbacks.EventConsumer;
import dualprocessing.DualFrameProcessor;
import processing.FrameProcessor;

/** Kind 1 hands the event on to the consumer first; kinds 2 and 3 drop the output second from processor first. */
public final class IndexedConsumer implements EventConsumer {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedConsumer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object event) {
        switch (kind) {
            case 1: {
                ((EventConsumer) first).accept(event);
                return;
            }
            case 2: {
                FrameProcessor processor = (FrameProcessor) first;
                // The map entry is removed first, and its Surface is then removed from the
                // renderer's outputs. A key that is not in the map passes null to that second
                // remove.
                processor.renderer.outputs.remove(processor.outputSurfaces.remove(second));
                return;
            }
            case 3: {
                DualFrameProcessor processor = (DualFrameProcessor) first;
                // Same two-step removal for the dual processor, and the event itself is not read.
                processor.renderer.outputs.remove(processor.outputSurfaces.remove(second));
                return;
            }
        }
    }
}
