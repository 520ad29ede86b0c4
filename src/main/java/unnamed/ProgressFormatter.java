package unnamed;

// convenience for formatting progress text
public final class ProgressFormatter {

    // the largest value in the progress range
    private final long total;
    
    // create formatter for target
    public ProgressFormatter(long target) {
        // Must be positive: a zero total divides by zero once count is above zero.
        this.total = target;
    }
    
    // format the progress and the estimated remaining time
    public final String format(long count, long dt) {
        StringBuffer buffer = new StringBuffer();
        
        // Percent is capped at 100; count 50 of total 200 gives 25%. count times 100 must fit in a
        // long.
        buffer.append(count <= 0 ? formatPercent(0L) :
            formatPercent(Math.min((count * 100) / total, 100))).
            append(" complete - ");

        if(count <= 0 || dt <= 0) {
            buffer.append("calculating");
        }
        else {
            // elapsed time, remaining time is extrapolated linearly
            long elapsed = dt;
            
            // dq = amount left (to do)
            long dq = total - count;
            
            // At or past the total, the estimate is pinned to one second rather than zero.
            if(dq <= 0) {
                buffer.append("1 sec remaining");
            }
            else {
                // dt is taken as milliseconds. Total 200, count 50 and dt 20000 give
                // 20000*150/(50*1000) = 60 s, shown as 1 min; 90 s rounds up to 2 min.
                long t_left = (elapsed * dq) / (count * 1000);
                if(t_left <= 1) {
                    buffer.append("1 sec remaining");
                }
                else if(t_left <= 30) {
                    buffer.append(formatWithUnit(t_left, " sec")).
                        append(" remaining");
                }
                else {
                    boolean leftOver = (t_left % 60) == 0;
                    t_left /= 60; // whole minutes left
                    long minutes = t_left;
                    if(!leftOver) {
                        minutes++;
                    }
                    
                    // takes >= 1 minute to finish
                    buffer.append(formatWithUnit(minutes, " min")).
                        append(" remaining");
                }
            }
        }
        
        return buffer.toString();
    }

    // format a percent
    private static String formatPercent(long count) {
        return new StringBuffer().
            append(Long.toString(count)).
            append("%").
            toString();
    }
    
    // format a count and unit as string
    private static String formatWithUnit(long count, String text) {
        return new StringBuffer().append(count).
            append(TextUtil.pluralize(count, text)).
            toString();
    }
}
