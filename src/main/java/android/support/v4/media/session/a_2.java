package android.support.v4.media.session;

/** SequenceBase's superclass; it has no members. */
public abstract class a_2 {}
