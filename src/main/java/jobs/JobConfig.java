package jobs;

/**
 * The id the DM client's job (XDMJobService) is scheduled under; one pending job at a time.
 */
public final class JobConfig {
    public static final JobConfig current = new JobConfig(7001);

    public final int jobId;

    public JobConfig(int jobId) {
        this.jobId = jobId;
    }
}
