// Stands in for the consent UI's source of translated labels.
package unnamed;

public interface LabelsProvider {
    Labels labels();

    final class Labels {
        public final String retentionLabel;

        public Labels(String retentionLabel) {
            this.retentionLabel = retentionLabel;
        }
    }
}
