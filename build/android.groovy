// Stands in for the Android Gradle plugin: puts each AAR's classes.jar on the class path and
// builds the resource table (target/resources.ap_) and the library R classes with Debian's aapt.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import com.android.tools.build.jetifier.core.config.ConfigParser
import com.android.tools.build.jetifier.processor.FileMapping
import com.android.tools.build.jetifier.processor.Processor
import java.util.zip.ZipFile

def base = project.basedir
def out = new File(project.build.directory)
def aarsDir = new File(out, 'aars')
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true

// 1. AARs: unpack, mend what aapt 10 can't read, hand javac, kotlinc and Surefire the classes.jar.
def aars = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarsDir, "${a.groupId}_${a.artifactId}_${a.version}")
    if (!new File(dir, '.done').exists()) {
        dir.deleteDir()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                def n = e.name
                if (e.directory || !(n == 'classes.jar' || n == 'AndroidManifest.xml' || n == 'R.txt'
                        || n.startsWith('res/') || n.startsWith('assets/'))) return
                def f = new File(dir, n)
                f.parentFile.mkdirs()
                f.withOutputStream { it << zip.getInputStream(e) }
            }
        }
        if (new File(dir, 'res').directory) new File(dir, 'res').eachFileRecurse { f ->
            if (!f.file || !f.parentFile.name.startsWith('values') || !f.name.endsWith('.xml')) return
            def text = f.getText('UTF-8')
            def mended = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                    .replaceAll(/<attr\b[^>]*name="android:[^>]*>/) { it.replaceAll(/\s+format="[^"]*"/, '') }
                    .replaceAll(/<attr name="android:lStar"\s*\/>/, '<attr name="android_lStar" format="float"/>')
            if (mended != text) f.setText(mended, 'UTF-8')
        }
        def classes = new File(dir, 'classes.jar')
        if (!classes.exists()) new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
        // A library still built on the support library gets its references moved to androidx, as Jetifier does.
        if (new ZipFile(classes).withCloseable { z -> z.entries().any { e -> e.name.endsWith('.class')
                && new String(z.getInputStream(e).bytes, 'ISO-8859-1').contains('android/support/') } }) {
            def jetified = new File(dir, 'jetified.jar')
            Processor.getField('Companion').get(null)
                    .createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, (String) null)
                    .transform2([new FileMapping(classes, jetified)] as Set, true, false)
            jetified.renameTo(classes)
        }
        new File(dir, '.done').text = ''
    }
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler = jarHandler
    aars << dir
}

// 2. Pin every id of the checked-in R classes. Debian's aapt wants attr as type 0x7f01, so attr and
// anim trade type slots (the checked-in app R names the values the table holds).
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def resDirs = [new File(base, 'src/main/res')] + aars.reverse().collect { new File(it, 'res') }
resDirs = resDirs.findAll { it.directory }
def rFiles = ['com/garrilio/accumulate', 'androidx/fragment', 'androidx/test/core'].collect {
    new File(base, "src/main/java/$it/R.java")
}
def apk = new File(out, 'resources.ap_')
def genDir = new File(out, 'generated-sources/r')
project.addCompileSourceRoot(genDir.path)
def inputs = [manifest, new File(base, 'build/android.groovy')] + rFiles + aars.collect { new File(it, '.done') }
[new File(base, 'src/main/res'), new File(base, 'src/main/assets')].findAll { it.directory }.each { d ->
    d.eachFileRecurse { if (it.file) inputs << it }
}
if (apk.exists() && genDir.directory && inputs.every { it.lastModified() < apk.lastModified() }) {
    log.info('resources.ap_ is up to date')
    return
}

def defined = [:].withDefault { [:] }  // type -> R name -> resource name
def ids = new TreeSet()  // every id, declared up front (aapt 10 wants an id defined before a layout names it)
resDirs.each { res ->
    res.eachDir { d ->
        def type = d.name.split('-')[0]
        d.eachFile { f ->
            if (!f.file) return
            if (type != 'values') {
                def n = f.name.substring(0, f.name.indexOf('.') < 0 ? f.name.length() : f.name.indexOf('.'))
                defined[type][n] = n
                if (f.name.endsWith('.xml')) (f.getText('UTF-8') =~ /@\+?id\/([\w.]+)/).each { ids << it[1] }
                return
            }
            (f.getText('UTF-8') =~ /<(string|color|dimen|bool|integer|style|attr|array|string-array|integer-array|plurals|fraction|drawable|item)\b([^>]*)>/).each { m ->
                def name = (m[2] =~ /\bname="([^"]+)"/)
                if (!name.find()) return
                def n = name.group(1)
                if (n.startsWith('android:')) return
                def t = m[1]
                if (t == 'item') {
                    def typed = (m[2] =~ /\btype="([^"]+)"/)
                    if (!typed.find()) return
                    t = typed.group(1)
                } else if (t.endsWith('array')) {
                    t = 'array'
                }
                defined[t][n.replace('.', '_').replace(':', '_')] = n
            }
        }
    }
}

def swap = [anim: 0x03, attr: 0x01]
def pins = [:]  // id -> [type, name]
rFiles.each { rf ->
    def type = null
    rf.eachLine('UTF-8') { line ->
        def c = (line =~ /static final class (\w+)/)
        if (c.find()) { type = c.group(1); return }
        def v = (line =~ /public static int (\w+) = (\d+);/)
        if (!v.find() || type == 'styleable') return
        def name = v.group(1)
        long value = v.group(2) as long
        if (swap[type]) value = (value & 0xff00ffffL) | (swap[type] << 16)
        if (type == 'id') ids << name
        def resName = type == 'id' ? name : defined[type][name]
        if (resName == null || pins.containsKey(value)) return
        pins[value] = [type, resName]
    }
}
def pinned = new File(out, 'pinned-res/values')
pinned.mkdirs()
new File(pinned, 'ids.xml').withWriter('UTF-8') { w ->
    w << '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
    ids.each { w << "    <item type=\"id\" name=\"$it\"/>\n" }
    w << '</resources>\n'
}
new File(pinned, 'public.xml').withWriter('UTF-8') { w ->
    w << '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
    pins.each { id, p -> w << "    <public type=\"${p[0]}\" name=\"${p[1]}\" id=\"0x${Long.toHexString(id)}\"/>\n" }
    w << '</resources>\n'
}

// 3. aapt: the table and the app's full R, from which each library gets an R class with its own symbols
// (its R.txt); the checked-in R classes stay.
genDir.deleteDir()
genDir.mkdirs()
def full = new File(out, 'full-r')
full.deleteDir()
full.mkdirs()
def cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '-M', manifest.path, '-I', project.properties['framework.res'],
           '-S', pinned.parentFile.path]
resDirs.each { cmd += ['-S', it.path] }
def assets = new File(base, 'src/main/assets')
if (assets.directory) cmd += ['-A', assets.path]
cmd += ['-F', apk.path, '-m', '-J', full.path]
def proc = cmd.execute()
def text = new StringBuilder()
proc.consumeProcessOutput(text, text)
if (proc.waitFor() != 0) {
    apk.delete()
    throw new IllegalStateException("aapt failed:\n$text")
}
def symbols = [:]  // "type name" -> declaration
def src = new File(full, 'com/garrilio/accumulate/R.java').getText('UTF-8')
src.split(/public static final class /).drop(1).each { section ->
    def type = section.substring(0, section.indexOf(' '))
    (section =~ /(?s)public static final int(\[\])? (\w+)\s*=\s*([^;]*);/).each { m ->
        symbols["$type ${m[2]}"] = "public static final int${m[1] ?: ''} ${m[2]} = ${m[3].trim()};"
    }
}
def kept = rFiles.collect { it.path.substring(it.path.indexOf('src/main/java/') + 14, it.path.length() - 7).replace('/', '.') }
def libraries = [:].withDefault { new TreeMap().withDefault { new TreeSet() } }  // package -> type -> declarations
aars.each { dir ->
    def m = new File(dir, 'AndroidManifest.xml').with { it.exists() ? it.getText('UTF-8') =~ /package="([^"]+)"/ : null }
    def rTxt = new File(dir, 'R.txt')
    if (m == null || !m.find() || kept.contains(m.group(1)) || !rTxt.exists()) return
    rTxt.eachLine('UTF-8') { line ->
        def f = line.split(' ')
        if (f.length < 3) return
        def decl = symbols["${f[1]} ${f[2]}"]
        if (decl) libraries[m.group(1)][f[1]] << decl
    }
}
libraries.each { pkg, types ->
    def file = new File(genDir, pkg.replace('.', '/') + '/R.java')
    file.parentFile.mkdirs()
    file.withWriter('UTF-8') { w ->
        w << "package $pkg;\n\npublic final class R {\n"
        types.each { type, decls ->
            w << "    public static final class $type {\n"
            decls.each { w << "        $it\n" }
            w << '    }\n'
        }
        w << '}\n'
    }
}
log.info("aapt: ${pins.size()} ids pinned, ${libraries.size()} library R classes")
