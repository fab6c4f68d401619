package unnamed;

/** Stands in for Play Services' dialog redirect: an action a resolution dialog performs. */
public abstract class ActionBase {
    public abstract void perform();
}
