package sequence;

/**
 * Declares no members of its own, so all behaviour comes from the superclass.
 */
public abstract class SequenceBase extends android.support.v4.media.session.a_2 {}
