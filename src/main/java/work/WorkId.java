package work;

/**
 * Names one generation of a piece of work: its spec id and generation.
 */
public final class WorkId {
    public final String workSpecId;
    public final int generation;

    public WorkId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof WorkId)) {
            return false;
        }
        WorkId id = (WorkId) other;
        return generation == id.generation && workSpecId.equals(id.workSpecId);
    }

    @Override
    public int hashCode() {
        return workSpecId.hashCode() * 31 + generation;
    }

    @Override
    public String toString() {
        return "WorkId(workSpecId=" + workSpecId + ", generation=" + generation + ")";
    }
}
