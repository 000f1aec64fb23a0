package x3;

/**
 * Work that runs once a Task is complete and gives the result of the next task.
 */
public interface Continuation {
    Object then(Task task);
}
