package sequence;

/** A sequence that SingleUseSequence hands to one caller. */
public interface SequenceSource extends Sequence {}
