// Stand-in for the app's servers, which cannot be reached here: the calendar API (http, calapi.inadiutorium.cz),
// computed for each asked date with romcal, and the prayers APIs (https, service.example and
// the-collection-of-catholic-prayers-api.vercel.app), served from the JSON files of a data folder.
// Listens on 127.0.0.1 ports 80 and 443. Usage: node server.js [data folder, default ./data]
// It writes a self-signed certificate for those hosts, a truststore and a hosts file into ./generated, which
// the JVM takes through -Djavax.net.ssl.trustStore and -Djdk.net.hosts.file (see pom.xml).
const http = require('http'), https = require('https'), fs = require('fs'), path = require('path');
const { execFileSync } = require('child_process');
const romcal = require('romcal');

const DATA = path.resolve(process.argv[2] || path.join(__dirname, 'data'));
const GEN = path.join(__dirname, 'generated'), gen = (n) => path.join(GEN, n);
const HOSTS = ['calapi.inadiutorium.cz', 'service.example', 'the-collection-of-catholic-prayers-api.vercel.app'];
fs.mkdirSync(GEN, { recursive: true });
if (!fs.existsSync(gen('truststore.p12'))) {  // password-less PKCS12, so the JVM needs no password setting
  execFileSync('openssl', ['req', '-x509', '-newkey', 'rsa:2048', '-nodes', '-days', '3650', '-subj', '/CN=service.example',
    '-addext', 'subjectAltName=' + HOSTS.map((h) => 'DNS:' + h).join(','),
    '-keyout', gen('key.pem'), '-out', gen('cert.pem')], { stdio: 'ignore' });
  execFileSync('keytool', ['-J-Dkeystore.pkcs12.certProtectionAlgorithm=NONE', '-J-Dkeystore.pkcs12.macAlgorithm=NONE',
    '-importcert', '-noprompt', '-alias', 'stub', '-file', gen('cert.pem'),
    '-keystore', gen('truststore.p12'), '-storetype', 'PKCS12', '-storepass', 'changeit'], { stdio: 'ignore' });
}
fs.writeFileSync(gen('hosts'), '127.0.0.1 ' + HOSTS.join(' ') + '\n');

const SEASON = { Advent: 'advent', Christmastide: 'christmas', 'Early Ordinary Time': 'ordinary',
  'Later Ordinary Time': 'ordinary', Lent: 'lent', 'Holy Week': 'lent', Easter: 'easter' };
const COLOUR = { PURPLE: 'violet' };  // WHITE, GREEN, RED and ROSE are only lowercased
const DAYS = ['sunday', 'monday', 'tuesday', 'wednesday', 'thursday', 'friday', 'saturday'];
const years = {};

// The fields the app reads for one day, or null for a date that does not exist.
function day(y, m, d) {
  const date = new Date(Date.UTC(y, m - 1, d));
  if (date.getUTCFullYear() !== y || date.getUTCMonth() !== m - 1 || date.getUTCDate() !== d) return null;
  const iso = date.toISOString().slice(0, 10);
  const cal = (years[y] ||= romcal.calendarFor({ year: y, locale: 'en' }));
  const c = cal.find((e) => e.moment.startsWith(iso));
  const colour = c.data.meta.liturgicalColor.key;
  return { date: iso, season: SEASON[c.data.season.key], weekday: DAYS[date.getUTCDay()],
    celebrations: [{ title: c.name, colour: COLOUR[colour] || colour.toLowerCase() }] };
}

function handle(req, res) {
  const p = new URL(req.url, 'http://x').pathname;
  let m, body = null;
  if (p === '/api/v0/en/calendars/default/today') {
    const n = new Date();
    body = day(n.getFullYear(), n.getMonth() + 1, n.getDate());
  } else if ((m = /^\/api\/v0\/en\/calendars\/default\/(\d{4})\/(\d{1,2})\/(\d{1,2})$/.exec(p))) {
    body = day(+m[1], +m[2], +m[3]);
  } else if ((m = /^\/v1\/(\w+)$/.exec(p)) && fs.existsSync(path.join(DATA, m[1] + '.json'))) {
    body = JSON.parse(fs.readFileSync(path.join(DATA, m[1] + '.json'), 'utf8'));
  }
  res.writeHead(body ? 200 : 404, { 'Content-Type': 'application/json; charset=utf-8' });
  res.end(JSON.stringify(body || { error: 'not found' }));
}

let up = 0;
const ready = () => ++up === 2 && console.log('stub up, serving', DATA);  // a busy port ends the process
http.createServer(handle).listen(80, '127.0.0.1', ready);
https.createServer({ key: fs.readFileSync(gen('key.pem')), cert: fs.readFileSync(gen('cert.pem')) }, handle)
  .listen(443, '127.0.0.1', ready);
