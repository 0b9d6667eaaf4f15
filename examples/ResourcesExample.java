import java.io.FileInputStream;
import java.io.InputStream;

import org.netbeans.modules.j2ee.sun.share.dd.resources.Resources;
import org.netbeans.modules.schema2beans.ValidateException;

/**
 * Reads the resources document named by its argument, prints its dump and whether it is valid,
 * then writes it back to standard output.
 */
public class ResourcesExample {
    public static void main(String[] args) throws Exception {
        Resources resources;
        try (InputStream in = new FileInputStream(args[0])) {
            resources = Resources.createGraph(in);
        }
        System.out.println(resources.dumpBeanNode());
        try {
            resources.validate();
            System.out.println("valid");
        } catch (ValidateException e) {
            System.out.println(e.getMessage());
        }
        resources.write(System.out);
    }
}
