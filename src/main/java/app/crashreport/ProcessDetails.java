/*
 * Immutable value describing one process: its name, pid, importance and whether it is the default
 * process. equals, hashCode and toString all cover these four fields.
 */
package app.crashreport;

public final class ProcessDetails extends ProcessInfo {
    public final int importance;
    public final boolean defaultProcess;
    public final String processName;
    public final int pid;

    public ProcessDetails(boolean defaultProcess, String processName, int pid, int importance) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.defaultProcess = defaultProcess;
    }

    @Override
    public boolean equals(Object object) {
        boolean equal = true;
        if (object == this) {
            return true;
        }
        if (!(object instanceof ProcessInfo)) return false;
        ProcessDetails other = (ProcessDetails) object;
        // Equal only when name, pid, importance and the default flag all match.
        if (this.processName.equals(other.processName)) {
            if (pid != other.pid) return false;
            if (importance != other.importance) return false;
            if (defaultProcess != other.defaultProcess) return false;
            return equal;
        }
        equal = false;
        return equal;
    }

    @Override
    public int hashCode() {
        boolean isDefault = this.defaultProcess;
        // Each field is XORed in and then multiplied by the prime 1000003. The boolean adds 1231
        // for true or 1237 for false, the values Boolean.hashCode uses, so equal objects get equal
        // hashes.
        return (((this.processName.hashCode() ^ 1000003) * 1000003 ^ this.pid) * 1000003 ^ this.importance) * 1000003 ^ (isDefault ? 1231 : 1237);
    }

    public String toString() {
        return "ProcessDetails{processName=" + this.processName + ", pid=" + this.pid + ", importance=" + this.importance + ", defaultProcess=" + this.defaultProcess + "}";
    }
}
